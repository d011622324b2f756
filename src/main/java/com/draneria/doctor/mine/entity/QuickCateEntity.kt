/*
 * Carries a category entry with an id, a name, a default marker and a mutable sort flag, written
 * field by field so Android can pass it between components as a Parcel. createFromParcel must read
 * in exactly the order writeToParcel writes.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class QuickCateEntity(
    val id: String? = null,
    val isDefault: Int? = null,
    val name: String? = null,
    var isSort: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // nullable values are written as a presence flag followed by the value
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDefault)
        }
        parcel.writeString(name)
        // isSort is a var, so it is copied to a local first, which lets the null check smart-cast
        // it to Boolean.
        val sort = isSort
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sort) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickCateEntity> {
        /**
         * The Boolean comes back from a flag and then an int: true was written as 1, 1 and reads
         * as 1 != 0, which is true, while null was written as a lone 0.
         */
        override fun createFromParcel(parcel: Parcel): QuickCateEntity {
            return QuickCateEntity(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<QuickCateEntity?> {
            return arrayOfNulls(size)
        }
    }
}
