/*
 * Parcelable region record that is written as four strings followed by one int. createFromParcel
 * reads the fields back in constructor order.
 */
package com.lannevan.home_export.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * isChecked is the only var. Because it is a data class property, it takes part in equals and
 * hashCode, so toggling it changes whether two otherwise equal records compare equal.
 */
data class ProvinceEntity(val code:String?,
                          val name:String?,
                          val pcode:String?,
                          val ccode:String?,
                          var isChecked:Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(pcode)
        out.writeString(ccode)
        // The Boolean travels as 1 or 0. On reading, any non-zero int maps back to true.
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvinceEntity> = object : Parcelable.Creator<ProvinceEntity> {
            override fun createFromParcel(parcel: Parcel): ProvinceEntity {
                return ProvinceEntity(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ProvinceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
