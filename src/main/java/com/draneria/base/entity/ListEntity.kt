/*
 * Wraps a total count and an optional list of Parcelable items for sending in a Parcel. Both sides
 * follow the same sequence: total, a presence flag, the size, then each item through
 * writeParcelable and readParcelable.
 */
package com.draneria.base.entity

import android.os.Parcel
import android.os.Parcelable

data class ListEntity<T : Parcelable>(
  val total: Int,
  val list: List<T>? = ArrayList<T>()
) : Parcelable {
  // The list is preceded by a presence flag (0 = null), then its size
  private constructor(parcel: Parcel) : this(
    parcel.readInt(),
    if (parcel.readInt() == 0) null else {
      val size = parcel.readInt()
      val items = ArrayList<T?>(size)
      repeat(size) {
        // Items are read with ListEntity's class loader.
        items.add(parcel.readParcelable<T>(ListEntity::class.java.classLoader))
      }
      items as List<T>
    }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(total)
    if (list == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // For example, two items write 1, 2 and then both parcelables. An empty list writes 1, 0 and
      // reads back as an empty list, not as null.
      parcel.writeInt(list.size)
      for (item in list) {
        parcel.writeParcelable(item, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ListEntity<Parcelable>> {
      override fun createFromParcel(parcel: Parcel): ListEntity<Parcelable> {
        return ListEntity(parcel)
      }

      override fun newArray(size: Int): Array<ListEntity<Parcelable>?> {
        return arrayOfNulls(size)
      }
    }
  }

}
