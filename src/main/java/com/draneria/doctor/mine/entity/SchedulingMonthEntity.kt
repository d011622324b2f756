package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One day of the schedule. The month list answers with schedulingDay, dayStatus (1 scheduled) and
 * the am/pm/ev counts, statuses and times; a batch save sends workingDate with the am/pm/night
 * fields and doctorId.
 */
@Parcelize
data class SchedulingMonthEntity(
    val doctorId: String? = null,
    val workingDate: String? = null,
    val schedulingDay: String? = null,
    val dayStatus: Int? = null,
    val amCount: Int? = null,
    val amStartTime: String? = null,
    val amEndTime: String? = null,
    val amStatus: Int? = null,
    val amTime: String? = null,
    val amTimes: String? = null,
    val pmCount: Int? = null,
    val pmStartTime: String? = null,
    val pmEndTime: String? = null,
    val pmStatus: Int? = null,
    val pmTime: String? = null,
    val pmTimes: String? = null,
    val nightCount: Int? = null,
    val nightStartTime: String? = null,
    val nightEndTime: String? = null,
    val nightStatus: Int? = null,
    val nightTime: String? = null,
    val evCount: Int? = null,
    val evStatus: Int? = null,
    val evTimes: String? = null
) : Parcelable
