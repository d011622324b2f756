/*
 * Holds four optional text fields and makes them Parcelable. writeToParcel writes content, id,
 * subTitle and title in that order, and the private constructor reads them back by position.
 * Reordering either side would swap the values between fields.
 */
package com.draneria.base.entity

import android.os.Parcel
import android.os.Parcelable

data class SystemInfoEntity(
  val content: String? = null,
  val id: String? = null,
  val subTitle: String? = null,
  val title: String? = null
) : Parcelable {
  /**
   * Every field defaults to null, and null strings come back as null through writeString and
   * readString.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(content)
    parcel.writeString(id)
    parcel.writeString(subTitle)
    parcel.writeString(title)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SystemInfoEntity> {
      override fun createFromParcel(parcel: Parcel): SystemInfoEntity {
        return SystemInfoEntity(parcel)
      }

      override fun newArray(size: Int): Array<SystemInfoEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

}
