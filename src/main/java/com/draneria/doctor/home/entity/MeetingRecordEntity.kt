package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's attendance on one day of a meeting.
 */
@Parcelize
data class MeetingRecordEntity(
    val date: String? = null,//yyyy-MM-dd
    val isSign: Int? = null,//1已签 2未签
) : Parcelable
