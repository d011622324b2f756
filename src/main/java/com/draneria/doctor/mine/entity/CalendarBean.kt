package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One cell of the schedule calendar. dayType 0 is a day of the shown month, 1 of the month before,
 * 2 of the month after; isClick is false for past days; isScheduling marks a scheduled day and
 * isSelect the user's pick.
 */
@Parcelize
data class CalendarBean(
    val dayType: Int,
    val isClick: Boolean,
    var isScheduling: Boolean,
    var isSelect: Boolean,
    val date: Date,
    val schedulingMonthEntity: SchedulingMonthEntity? = null
) : Parcelable
