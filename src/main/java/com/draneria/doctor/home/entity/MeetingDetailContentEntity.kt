/*
 * A meeting's full detail, carried between screens as a Parcelable.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so keys missing from a response stay null.
 */
@Parcelize
data class MeetingDetailContentEntity(
    val id: String? = null,
    val name: String? = null,
    val imgUrl: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val organizer: String? = null,//主办方
    val address: String? = null,//会议地址
    val content: String? = null,//会议内容(富文本)
    val status: Int? = null,//0未开始 1进行中 2已结束
) : Parcelable
