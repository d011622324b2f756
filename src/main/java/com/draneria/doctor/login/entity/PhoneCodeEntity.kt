/*
 * Wraps a single code string, empty by default, as a Parcelable that writes and reads only that
 * one string.
 */
package com.draneria.doctor.login.entity

import android.os.Parcel
import android.os.Parcelable

data class PhoneCodeEntity(val code: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneCodeEntity> {
        override fun createFromParcel(parcel: Parcel): PhoneCodeEntity {
            // readString()!! throws if the parcel holds a null string in place of code, since code
            // is non-null.
            return PhoneCodeEntity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneCodeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
