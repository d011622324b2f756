/*
 * Pairs a group id with a selection flag as a Parcelable; writeToParcel and CREATOR must handle
 * the fields in the same order, id first and then the flag.
 */
package com.draneria.doctor.patient_export.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupSelectEntity(
    val id: String = "",
    var isSelect: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean goes out as an int, 1 or 0, and createFromParcel treats any non-zero value
        // as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupSelectEntity> {
        override fun createFromParcel(parcel: Parcel): GroupSelectEntity {
            // The !! holds because writeToParcel always writes the non-null id first.
            return GroupSelectEntity(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupSelectEntity?> {
            return arrayOfNulls(size)
        }
    }
}
