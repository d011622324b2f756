/*
 * Holds a patient's details as seven nullable strings, all defaulting to null, and writes them to
 * an Android Parcel in declaration order so the CREATOR can rebuild them.
 */
package com.draneria.doctor.patient.entity

import android.os.Parcel
import android.os.Parcelable

data class PatientEntity(
    val birthday: String? = null,
    val groupIds: String? = null,
    val groupName: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val remark: String? = null,
    val sex: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(groupIds)
        parcel.writeString(groupName)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(remark)
        parcel.writeString(sex)
    }

    /**
     * Zero declares that none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientEntity> {
        override fun createFromParcel(parcel: Parcel): PatientEntity {
            // Arguments are positional, so adding a field means updating this list and
            // writeToParcel at the same position.
            return PatientEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PatientEntity?> {
            return arrayOfNulls(size)
        }
    }
}
