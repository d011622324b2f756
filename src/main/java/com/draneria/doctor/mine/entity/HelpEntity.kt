/*
 * Carries one help item's counts, timestamps and text fields through a Parcel, so it can be passed
 * between Android components and rebuilt in the same field order. Each nullable Int is written as
 * a presence flag followed by its value. The Strings go through writeString, which keeps null on
 * its own.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class HelpEntity(val collectCount: Int? = null, val createTime: String? = null, val doctorId: String? = null,
                      val id: String? = null, val imgUrl: String? = null, val name: String? = null,
                      val seeCount: Int? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A leading 0 marks null and 1 marks a present value, so null and a real zero stay
            // distinct: a collectCount of 0 writes 1 then 0.
            if (collectCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(collectCount)
            }
            writeString(createTime)
            writeString(doctorId)
            writeString(id)
            writeString(imgUrl)
            writeString(name)
            if (seeCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(seeCount)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HelpEntity> {
            // Reads must follow writeToParcel's exact order. Kotlin evaluates these constructor
            // arguments left to right, so each flag is read before its value.
            override fun createFromParcel(source: Parcel) = HelpEntity(if (source.readInt() == 0) null else source.readInt(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    if (source.readInt() == 0) null else source.readInt())

            override fun newArray(size: Int): Array<HelpEntity?> = arrayOfNulls(size)
        }
    }
}
