/*
 * Holds one launch-image record whose fields are all nullable with null defaults, and flattens it
 * into an Android Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.draneria.doctor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 启动图实体类
 */
data class LaunchEntity(
    val id: String? = null,
    val imgUrl: String? = null,
    val jumpId: String? = null,
    val jumpType: Int? = null,
    val name: String? = null,
    val sort: Int? = null,
) : Parcelable {

    /**
     * Named CREATOR so that Kotlin emits the public static CREATOR field that Android looks up
     * when it rebuilds Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LaunchEntity> {
        override fun createFromParcel(parcel: Parcel): LaunchEntity {
            // Reads back in write order: three strings, then a flag and an optional jumpType, then
            // name, then a flag and an optional sort. Reordering any read shifts every later
            // field.
            return LaunchEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<LaunchEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(imgUrl)
            writeString(jumpId)
            // Each nullable Int is written as a presence flag followed by its value. For example,
            // jumpType = 3 writes 1 and then 3, while null writes only 0.
            if (jumpType == null) writeInt(0) else {
                writeInt(1)
                writeInt(jumpType)
            }
            writeString(name)
            if (sort == null) writeInt(0) else {
                writeInt(1)
                writeInt(sort)
            }
        }
    }
}
