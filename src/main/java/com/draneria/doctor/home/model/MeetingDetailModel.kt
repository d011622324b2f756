/*
 * Turns a meeting's start and end time strings into month-picker data. It works out which year and
 * month the picker should open on, and which months the meeting spans, grouped by year. Both
 * public methods parse the strings with TimeUtils.string2Date into Calendars, and currentTime
 * hands them to popupData, which builds a map from year label to month labels. Calendar months are
 * zero-based, so every label and callback value adds 1.
 */
package com.draneria.doctor.home.model

import com.afollestad.date.month
import com.afollestad.date.year
import com.blankj.utilcode.util.TimeUtils
import com.draneria.doctor.home.contract.MeetingDetailContract
import java.util.Calendar

class MeetingDetailModel : MeetingDetailContract.Model {
    override fun detachView() {

    }

    override fun currentTime(startTime: String, endTime: String): Map<String, List<String>> {
        val startTimeCalendar = Calendar.getInstance()
        val endTimeCalendar = Calendar.getInstance()
        startTimeCalendar.time = TimeUtils.string2Date(startTime)
        endTimeCalendar.time = TimeUtils.string2Date(endTime)
        return popupData(startTimeCalendar, endTimeCalendar)
    }

    override fun defaultTime(
        startTime: String,
        endTime: String,
        time: (year: Int, month: Int) -> Unit
    ) {
        val nowCalendar = Calendar.getInstance()
        val startTimeCalendar = Calendar.getInstance()
        val endTimeCalendar = Calendar.getInstance()
        startTimeCalendar.time = TimeUtils.string2Date(startTime)
        endTimeCalendar.time = TimeUtils.string2Date(endTime)
        // Now is used only when it lies strictly between start and end, and otherwise the start
        // month is used. For example, a meeting from March to May viewed in April passes month 4,
        // and viewed in June it passes 3.
        if (nowCalendar.after(startTimeCalendar) && nowCalendar.before(endTimeCalendar)) {
            time(nowCalendar.year, nowCalendar.month.plus(1))
        } else {
            time(startTimeCalendar.year, startTimeCalendar.month.plus(1))
        }
    }

    private fun popupData(
        startTimeCalendar: Calendar,
        endTimeCalendar: Calendar
    ): Map<String, List<String>> {
        val data = mutableMapOf<String, MutableList<String>>()
        // If end precedes start, the ranges below are empty, giving an empty month list in the
        // same year or an empty map across years.
        if (startTimeCalendar.year == endTimeCalendar.year) {//同一年
            if (startTimeCalendar.month == endTimeCalendar.month) {//同一个月
                data["${startTimeCalendar.year}\u5E74"] =
                    mutableListOf("${startTimeCalendar.month.plus(1)}\u6708")
            } else {//不同月
                val dataCalendar = mutableListOf<String>()
                // Within one year the months run from start through end inclusive. For example,
                // month indexes 2 and 4 give labels 3, 4 and 5.
                for (month in startTimeCalendar.month.plus(1)..endTimeCalendar.month.plus(1)) {
                    dataCalendar.add("$month\u6708")
                }
                data["${startTimeCalendar.year}\u5E74"] = dataCalendar
            }
        } else {//不同年
            // The start year lists its month through 12, middle years list 1 to 12, and the end
            // year lists 1 to its month. For example, November to the next February gives 11, 12,
            // then 1, 2.
            for (year in startTimeCalendar.year..endTimeCalendar.year) {
                if (year == endTimeCalendar.year)  {//结束年
                    val dataCalendar = mutableListOf<String>()
                    for (month in 1..endTimeCalendar.month.plus(1)) {
                        dataCalendar.add("$month\u6708")
                    }
                    data["$year\u5E74"] = dataCalendar
                    // The end year is the loop's last value, so returning here finishes the map.
                    return data
                }
                if (year == startTimeCalendar.year) {
                    val dataCalendar = mutableListOf<String>()
                    for (month in startTimeCalendar.month.plus(1)..12) {
                        dataCalendar.add("$month\u6708")
                    }
                    data["$year\u5E74"] = dataCalendar
                } else {
                    val dataCalendar = mutableListOf<String>()
                    for (month in 1..12) {
                        dataCalendar.add("$month\u6708")
                    }
                    data["$year\u5E74"] = dataCalendar
                }
            }
        }
        return data
    }
}
