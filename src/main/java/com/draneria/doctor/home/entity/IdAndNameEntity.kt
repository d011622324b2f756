/*
 * Moves an id, name, code and selection flag through a Parcel; the constructor reads the four
 * values back in the order writeToParcel writes them.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class IdAndNameEntity(
    val id: String?, //ID
    val name: String?, //名称
    val code: String?,
    var isSelect: Boolean = false
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        // The Boolean travels as an int, 1 for true and 0 for false; the constructor treats any
        // nonzero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdAndNameEntity> {
        override fun createFromParcel(parcel: Parcel): IdAndNameEntity {
            return IdAndNameEntity(parcel)
        }

        override fun newArray(size: Int): Array<IdAndNameEntity?> {
            return arrayOfNulls(size)
        }
    }
}
