/*
 * Carries a parcelable doctor message record and turns its endTime text into epoch milliseconds.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat

@Parcelize
data class DoctorMsgEntity(
    val consultType:Int? =null,
    val endTime:String? =null,
    val id:String? =null,
    val name:String? =null,
    val userId:String? =null,
    val content:String? =null
):Parcelable{
    // endTime as epoch milliseconds
    fun getTimeDetail():Long{
        // The pattern expects endTime as year-month-day hour:minute:second, read in the device's
        // default time zone and locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parse = format.parse(this.endTime)
        return parse.time
    }
}
