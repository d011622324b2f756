package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 排班
 */
@Parcelize
data class SchedulingEntity(var isSelect: Boolean = false, val content: String = "") : Parcelable
