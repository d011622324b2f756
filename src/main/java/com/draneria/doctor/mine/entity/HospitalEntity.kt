/*
 * Bundles a list of IdAndNameEntity rows with a total count so the whole thing can pass through a
 * Parcel. Each row is written and read by IdAndNameEntity's own writeToParcel and CREATOR. The
 * list goes out as a presence flag, then a size, then the rows back to back. The reader must take
 * them in that same order before it reads total.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class HospitalEntity(val list: MutableList<IdAndNameEntity>?, val total: Int?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Rows carry no separators, so the size written here is the only thing that tells the
            // reader how many records to pull. An empty list writes 1 then 0.
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, flags) }
            }
            if (total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(total)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HospitalEntity> {

            override fun createFromParcel(source: Parcel): HospitalEntity {
                val list = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // Rebuilt as an ArrayList, so the restored list can still be changed, matching
                    // the declared MutableList type.
                    val tempList = ArrayList<IdAndNameEntity>(size)
                    for (i in 0 until size) {
                        tempList.add(IdAndNameEntity.CREATOR.createFromParcel(source))
                    }
                    tempList
                }
                val total = if (source.readInt() == 0) null else source.readInt()
                return HospitalEntity(list, total)
            }

            override fun newArray(size: Int): Array<HospitalEntity?> = arrayOfNulls(size)
        }
    }
}
