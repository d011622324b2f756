/*
 * One meeting row of the sign-in list, with its progress and status.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable and default to null.
 */
@Parcelize
data class MeetingListEntity(
    val id: String? = null,
    val name: String? = null,
    val imgUrl: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val percent: String? = null,//进度
    val status: Int? = null,//0未开始 1进行中 2已结束
) : Parcelable
