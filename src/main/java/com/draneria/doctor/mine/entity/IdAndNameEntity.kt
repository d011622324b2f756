/*
 * Pairs an id with a name and parcels both as two Strings in declaration order. HospitalEntity
 * writes and reads these records inline inside its own parcel.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class IdAndNameEntity(val id: String?, val name: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IdAndNameEntity> {
            // Arguments are read left to right, so id comes first, which matches writeToParcel.
            override fun createFromParcel(source: Parcel) = IdAndNameEntity(source.readString(), source.readString())

            override fun newArray(size: Int): Array<IdAndNameEntity?> = arrayOfNulls(size)
        }
    }
}
