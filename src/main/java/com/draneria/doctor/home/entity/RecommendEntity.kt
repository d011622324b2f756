/*
 * Makes a recommended item with view and collect counts parcelable through a fixed write and read
 * order. Strings are written directly, and each nullable count is written as a 0/1 presence flag
 * followed by its value when present. createFromParcel rebuilds the object through constructor
 * arguments, whose left-to-right evaluation reads the fields in the order writeToParcel wrote
 * them.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class RecommendEntity(
    val doctorId: String?,
    val id: String?,
    val imgUrl: String?,
    val name: String?,
    val seeCount: Int?,//浏览次数
    val collectCount: Int?,
    val videoUrl: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorId)
        parcel.writeString(id)
        parcel.writeString(imgUrl)
        parcel.writeString(name)
        // For example, seeCount 12 writes 1 then 12, and null writes only 0, so the reader reads a
        // second int only after a nonzero flag.
        if (seeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seeCount)
        }
        if (collectCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectCount)
        }
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendEntity> {
        override fun createFromParcel(parcel: Parcel): RecommendEntity {
            return RecommendEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendEntity?> {
            return arrayOfNulls(size)
        }
    }


}
