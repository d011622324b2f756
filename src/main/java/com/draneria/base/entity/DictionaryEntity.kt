/*
 * A dictionary entry that can be passed between Android components as a Parcelable. writeToParcel
 * writes its fields in declaration order, and the private Parcel constructor reads them back in
 * exactly that order, so both sides must change together. The nullable level and sort fields use a
 * flag before their value, and isSelect is sent as an int.
 */
package com.draneria.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelect is the only mutable field, and as a constructor property it is part of data-class
 * equality.
 */
data class DictionaryEntity(
  val code: String?,
  val groupName: String?,
  val id: String?,
  val level: Int?,
  val name: String?,
  val parentId: String?,
  val shown: String?,
  val sort: Int?,
  val value: String?,
  var isSelect: Boolean
) : Parcelable {
  // Nullable ints are preceded by a presence flag (0 = null)
  private constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    parcel.readInt() != 0
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(groupName)
    parcel.writeString(id)
    // For example, level = 3 writes 1 then 3, while null writes only 0, so the reader consumes one
    // int instead of two.
    if (level == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(level)
    }
    parcel.writeString(name)
    parcel.writeString(parentId)
    parcel.writeString(shown)
    if (sort == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(sort)
    }
    parcel.writeString(value)
    // The reader treats any nonzero value as true.
    parcel.writeInt(if (isSelect) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DictionaryEntity> {
      override fun createFromParcel(parcel: Parcel): DictionaryEntity {
        return DictionaryEntity(parcel)
      }

      override fun newArray(size: Int): Array<DictionaryEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

}
