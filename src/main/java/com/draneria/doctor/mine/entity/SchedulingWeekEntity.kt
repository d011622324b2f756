/*
 * Holds five nullable strings, each defaulting to null; @Parcelize generates the Parcelable code,
 * so the class can be written to a Parcel.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SchedulingWeekEntity(
    val amTimes: String? = null,
    val dayTimes: String? = null,
    val evTimes: String? = null,
    val pmTimes: String? = null,
    val schedulingDay: String? = null
) : Parcelable
