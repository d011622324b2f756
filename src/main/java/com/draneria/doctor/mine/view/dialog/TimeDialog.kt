/*
 * Turns a MaterialDialog into a two-wheel year/month picker and reports the chosen pair through
 * callback when confirm is tapped. getYear builds the year list, and getMonth builds a full month
 * list and a list that starts at the current month. When the year changes, the year wheel's
 * listener swaps which month list the month wheel shows. The confirm handler uses the same year
 * check to turn the two tracked positions back into numbers.
 */
package com.draneria.doctor.mine.view.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.contrarywind.view.WheelView
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.view.adapter.ArrayWheelAdapter
import com.draneria.utils.ScreenUtils
import java.util.Calendar

/**
 * 时间选择
 */

fun MaterialDialog.showYearMonth(
    isPast: Boolean = false,
    callback: (year: Int, month: Int) -> Unit
) {
    customView(R.layout.dialog_selector_two, noVerticalPadding = true)
    cornerRadius(literalDp = ScreenUtils.dp2px(8f).toFloat())
    cancelable(false)
    var yearPosition = 0
    var monthPosition = 0
    val calendar = Calendar.getInstance()
    val nowYear = calendar.year
    // Calendar months are zero-based, so adding 1 gives 1..12; for example, May gives 5.
    val nowMonth = calendar.month + 1
    val years = getYear(nowYear, isPast)
    // When isPast is false and nowMonth is 5, this holds "5".."12". When isPast is true it holds
    // all twelve months, so both lists are the same.
    val afterNowMonth = getMonth(isMonth = false, month = nowMonth, isPast = isPast)
    val months = getMonth(month = nowMonth, isPast = isPast)
    val wheelViewOne: WheelView = findViewById(R.id.wheelOne)
    wheelViewOne.isCyclic = false
    wheelViewOne.adapter = ArrayWheelAdapter(years)
    if (isPast) {
        // With isPast the year list runs from nowYear-10 to nowYear+10, so index 10 is nowYear.
        wheelViewOne.currentItem = 10
        yearPosition = 10
    }
    val wheelViewTwo: WheelView = findViewById(R.id.wheelTwo)
    wheelViewTwo.isCyclic = false
    // The month wheel starts with afterNowMonth because the year wheel starts on nowYear: index 0
    // without isPast, index 10 with it.
    wheelViewTwo.adapter = ArrayWheelAdapter(afterNowMonth)
    wheelViewOne.setOnItemSelectedListener {
        yearPosition = it
        // Swap the month list so that in the current year, earlier months cannot be chosen.
        // monthPosition is reset with the list, so it indexes whichever list is active at confirm.
        if (years[it].toInt() == nowYear) {
            wheelViewTwo.adapter = ArrayWheelAdapter(afterNowMonth)
        } else {
            wheelViewTwo.adapter = ArrayWheelAdapter(months)
        }
        wheelViewTwo.currentItem = 0
        monthPosition = 0
    }
    wheelViewTwo.setOnItemSelectedListener {
        monthPosition = it
    }
    findViewById<AppCompatTextView>(R.id.tvOne).text = "年"
    findViewById<AppCompatTextView>(R.id.tvTwo).text = "月"
    findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
        dismiss()
    }
    findViewById<AppCompatTextView>(R.id.tvConfirm).setOnClickListener {
        dismiss()
        // The year check picks the list that monthPosition indexes, using the same rule as the
        // year listener.
        callback(
            years[yearPosition].toInt(),
            if (years[yearPosition].toInt() == nowYear) afterNowMonth[monthPosition].toInt() else months[monthPosition].toInt()
        )
    }
}

/**
 * When isPast is set, all twelve months are added. Otherwise isMonth=true also adds all twelve,
 * and isMonth=false keeps only months at or after month; for example, month=10 gives
 * "10","11","12".
 */
private fun getMonth(isMonth: Boolean = true, month: Int, isPast: Boolean = false): MutableList<String> {
    val months = mutableListOf<String>()
    (1..12).forEach {
        if (isPast) {
            months.add(it.toString())
        } else if (isMonth || !isMonth && it >= month) {
            months.add(it.toString())
        }
    }
    return months
}

/**
 * Returns 21 years (year-10..year+10) when isPast is set, or 11 years (year..year+10) otherwise,
 * as strings.
 */
private fun getYear(year: Int, isPast: Boolean = false): MutableList<String> {
    val years = mutableListOf<String>()
    if (isPast) {
        (year - 10..year + 10).forEach {
            years.add(it.toString())
        }
    } else {
        (year..year + 10).forEach {
            years.add(it.toString())
        }
    }
    return years
}
