/*
 * Parcelable holder for key, md5 and url. writeToParcel writes the three strings in that order,
 * and CREATOR reads them back in the same order straight into the constructor, so any reordering
 * must be made on both sides together.
 */
package com.lannevan.home_export.entity

import android.os.Parcel
import android.os.Parcelable

data class OSSEntity(val key: String? = null,
                     val md5: String? = null,
                     val url: String? = null) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null values survive the round trip, because Parcel's writeString and readString carry
        // null.
        out.writeString(key)
        out.writeString(md5)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OSSEntity> = object : Parcelable.Creator<OSSEntity> {
            override fun createFromParcel(parcel: Parcel): OSSEntity {
                return OSSEntity(parcel.readString(),parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<OSSEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
