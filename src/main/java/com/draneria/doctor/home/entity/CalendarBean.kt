/*
 * Holds one calendar day cell; date has no default, so callers must pass it.
 */
package com.draneria.doctor.home.entity

import java.util.Date

data class CalendarBean (
    val dayType: Int = 0,
    val isSign:Int = 0,
    val weekOfDay:String = "",
    val day:String = "",//dayStr
    val date: Date?,
)
