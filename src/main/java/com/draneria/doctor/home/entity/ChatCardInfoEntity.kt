/*
 * Carries a conversation card's patient and booking details between Android components by
 * flattening them into a Parcel and rebuilding them from it. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each field is written and read in constructor
 * order, and the nullable sex field is preceded by a presence flag. timeDetail turns the endTime
 * text into epoch milliseconds.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 类说明：
 * 会话状态卡片
 */
@Keep
data class ChatCardInfoEntity(
    val allergyContent: String?,
    val birthContent: String?,
    val birthday: String?,
    val conditions: String?,
    val doctorId: String?,
    val groupName: String?,
    val historyContent: String?,
    val images: String?,
    val patientId: String?,
    val patientName: String?,
    val remark: String?,
    val sex: Int?,
    val subscribeTime: String?,
    val userId: String?,
    val endTime: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatCardInfoEntity> {


            override fun createFromParcel(parcel: Parcel): ChatCardInfoEntity {
                // Reads the values back in exactly the order writeToParcel wrote them, so adding
                // or moving a field on only one side shifts every later value.
                return ChatCardInfoEntity(
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), // sex
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ChatCardInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allergyContent)
        parcel.writeString(birthContent)

        parcel.writeString(birthday)
        parcel.writeString(conditions)
        parcel.writeString(doctorId)
        parcel.writeString(groupName)
        parcel.writeString(historyContent)
        parcel.writeString(images)
        parcel.writeString(patientId)
        parcel.writeString(patientName)

        parcel.writeString(remark)
        // A flag of 0 means null, and nothing more is written; a flag of 1 is followed by the
        // value. So sex = 2 becomes the ints 1, 2, while null becomes just 0.
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        parcel.writeString(subscribeTime)
        parcel.writeString(userId)
        parcel.writeString(endTime)
    }

    /**
     * 方法 获取结束时间
     */
    val timeDetail: Long
        @Throws(ParseException::class)
        get() {
            // A new formatter is built on each access, and the text is read in the device's
            // default time zone, so the same endTime can yield different millisecond values on
            // devices set to different zones.
            val dateFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = dateFormat.parse(endTime)
            return date.time
        }
}
