/*
 * Moves a group's id, name, count, sort value and selection flag through a Parcel, written and
 * read back in the same field order.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupListEntity(
    val id: String?,//Id
    val name: String?,//名称
    val propleCount: Int?,//人数
    val sort: Int?,//排序
    var isSelect: Boolean = false //是否选中
):Parcelable{
   /**
    * Fields must be read in writeToParcel's order; each nullable Int is a flag int, then the value
    * only when the flag is nonzero.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readInt() != 0
   )

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      // Example: propleCount 5 writes 1 then 5; null writes only 0.
      if (propleCount == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(propleCount)
      }
      if (sort == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(sort)
      }
      parcel.writeInt(if (isSelect) 1 else 0)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<GroupListEntity> {
      override fun createFromParcel(parcel: Parcel): GroupListEntity {
         return GroupListEntity(parcel)
      }

      override fun newArray(size: Int): Array<GroupListEntity?> {
         return arrayOfNulls(size)
      }
   }

}
