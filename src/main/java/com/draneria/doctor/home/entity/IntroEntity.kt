/*
 * Moves an item's counts, creation time, doctor id, id, image URL and name through a Parcel, with
 * the constructor reading the seven values in the order writeToParcel writes them.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class IntroEntity(
    val collectCount: Int?, //收藏数量
    val createTime: String?, //创建时间
    val doctorId: String?, //医生id
    val id: String?, //ID
    val imgUrl: String? , //图片
    val name: String?, //名称
    val seeCount: Int?, //阅读数量
): Parcelable {
    /**
     * The first and last reads decode nullable counts: a 0 flag yields null, any other flag means
     * the next int is the count.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: collectCount null writes 0 alone, while 12 writes 1 then 12, keeping the later
        // strings aligned.
        if (collectCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectCount)
        }
        parcel.writeString(createTime)
        parcel.writeString(doctorId)
        parcel.writeString(id)
        parcel.writeString(imgUrl)
        parcel.writeString(name)
        if (seeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seeCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroEntity> {
        override fun createFromParcel(parcel: Parcel): IntroEntity {
            return IntroEntity(parcel)
        }

        override fun newArray(size: Int): Array<IntroEntity?> {
            return arrayOfNulls(size)
        }
    }
}
