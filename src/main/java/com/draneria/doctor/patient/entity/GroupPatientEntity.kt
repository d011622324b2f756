/*
 * Carries one patient's nullable string fields plus a selection flag, and flattens them into an
 * Android Parcel so the CREATOR can rebuild an equal instance.
 */
package com.draneria.doctor.patient.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelect is a var declared in the data class constructor, so toggling it changes equals and
 * hashCode.
 */
data class GroupPatientEntity(
    val avatar: String?,
    val birthday: String?,
    val createTime: String?,
    val id: String?,
    val patientName: String?,
    val sex: String?,
    var isSelect: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(patientName)
        parcel.writeString(sex)
        // The flag is stored as 1 or 0 and read back with != 0, so any nonzero value restores
        // true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupPatientEntity> {
        override fun createFromParcel(parcel: Parcel): GroupPatientEntity {
            // Reads must follow the write order above; swapping two reads would silently shuffle
            // the string fields.
            return GroupPatientEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupPatientEntity?> {
            return arrayOfNulls(size)
        }
    }

}
