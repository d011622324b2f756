/*
 * Holds one record with its conditions, type, images, time, status and an expand flag, as a
 * Parcelable. Each nullable Int is written as a marker followed by its value only when present,
 * and CREATOR reads the fields back in the same order.
 */
package com.draneria.doctor.patient_export.entity

import android.os.Parcel
import android.os.Parcelable

data class RecordEntity(
    val conditions: String? = null, //病情说明
    val consultType: Int? = null, //种类
    val images: String? = null, // 图片
    val orderTime: String? = null, // 时间
    val status: Int? = null, //状态
    var isExpansion:Boolean = false // 是否展开
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conditions)
        // A lone 0 means null; otherwise a 1 comes before the value, so consultType 3 writes 1
        // then 3.
        if (consultType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultType)
        }
        parcel.writeString(images)
        parcel.writeString(orderTime)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // The expand flag is parcelled as well, so a record keeps its expanded state after
        // transfer.
        parcel.writeInt(if (isExpansion) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordEntity> {
        override fun createFromParcel(parcel: Parcel): RecordEntity {
            // Reads follow the write order exactly; a 0 marker uses one int and a 1 marker uses
            // two, so any change to the write order must be made here too.
            return RecordEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RecordEntity?> {
            return arrayOfNulls(size)
        }
    }
}
