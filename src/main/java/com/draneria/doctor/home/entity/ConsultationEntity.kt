/*
 * Carries one consultation entry between Android components by writing its fields to a Parcel and
 * reading them back in the same order. The two nullable Int fields, consultType and status, each
 * travel as a presence flag followed by the value only when it is present. timeDetail converts the
 * endTime text into epoch milliseconds.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat

/**
 * 类说明：
 * 会话状态卡片
 */
@Keep
data class ConsultationEntity(
    val avatar: String?,
    val birthday: String?,
    val conditions: String?,
    val consultType: Int?,
    val id: String?,
    val name: String?,
    val paytime: String?,
    val sex: String?,
    val status: Int?,
    val userId: String?,
    val endTime: String? = null,
    val unreadMsgNum:String?=null// 未读消息
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsultationEntity> {

            override fun createFromParcel(parcel: Parcel): ConsultationEntity {
                // The read order mirrors writeToParcel, including both flag-then-value pairs, so
                // any new field must be added at the same position on both sides.
                return ConsultationEntity(
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), // consultType
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ConsultationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        parcel.writeString(conditions)
        // The same scheme applies to status below: 0 alone means null, and 1 followed by the value
        // means present, e.g. consultType = 3 is written as 1, 3.
        if (consultType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultType)
        }
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(paytime)
        parcel.writeString(sex)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }

        parcel.writeString(userId)
        parcel.writeString(endTime)
        // unreadMsgNum is written last to match the final readString in createFromParcel.
        parcel.writeString(unreadMsgNum)
    }

    /**
     * 方法 获取结束时间
     */
    val timeDetail: Long
        get() {
            // The pattern is interpreted in the default time zone, and parse throws ParseException
            // on text that does not match it, although no @Throws is declared here.
            val dateFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = dateFormat.parse(endTime)
            return date.time
        }
}
