/*
 * Carries a quick-list entry (cid, content, default marker, id and sort position) that Android can
 * pass between components as a Parcel. The four strings go first and the nullable sort goes last,
 * and createFromParcel reads them back in that same order into the constructor.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class QuickListEntity(
    val cid: String? = null,
    val content: String? = null,
    val isDefault: String? = null,
    val id: String? = null,
    val sort: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cid)
        parcel.writeString(content)
        parcel.writeString(isDefault)
        parcel.writeString(id)
        // nullable int is written as a presence flag followed by the value
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickListEntity> {
        override fun createFromParcel(parcel: Parcel): QuickListEntity {
            // A sort of 2 was written as 1 then 2 and reads back as 2. A null sort was written as
            // a lone 0 and stays null.
            return QuickListEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<QuickListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
