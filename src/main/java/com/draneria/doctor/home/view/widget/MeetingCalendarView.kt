/*
 * Draws a meeting's month grid. initTime sets the meeting's first and last day, initView loads
 * that month's sign-in records, and getYearMonth builds the cells and hands them to
 * MeetingCalendarAdapter. getYearMonth must come after the other two, since it reads their state
 * and nothing redraws when that state changes. Days are compared as text, which orders correctly
 * because yyyy-MM-dd is fixed-width and zero-padded.
 */
package com.draneria.doctor.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.draneria.doctor.home.databinding.ViewMeetingCalendarBinding
import com.draneria.doctor.home.entity.CalendarBean
import com.draneria.doctor.home.entity.MeetingRecordEntity
import com.draneria.doctor.home.view.adapter.MeetingCalendarAdapter
import java.util.Calendar
import java.util.Date

/**
 * Month grid of a meeting in seven columns starting on Sunday, padded with days of the adjacent
 * months (dayType 1 before, 2 after). A day of the meeting shows whether the doctor signed in
 * (isSign 1 signed, 2 not); any other day is marked 3.
 */
class MeetingCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter = MeetingCalendarAdapter()
    private var startDay: String = ""
    private var endDay: String = ""

    /** Sign state by day "yyyy-MM-dd", from the records of the shown month. */
    private val records = mutableMapOf<String, Int>()

    init {
        val binding = ViewMeetingCalendarBinding.inflate(android.view.LayoutInflater.from(context), this, true)
        binding.listDate.layoutManager = GridLayoutManager(context, 7)
        binding.listDate.adapter = adapter
    }

    /** The days of the meeting, from its start and end times ("yyyy-MM-dd HH:mm:ss"). */
    fun initTime(startTime: String, endTime: String) {
        startDay = startTime.take(10)
        endDay = endTime.take(10)
    }

    /** The sign-in records of the month; the grid is drawn by the next getYearMonth. */
    fun initView(list: List<MeetingRecordEntity>) {
        records.clear()
        // Records with no date are skipped, and a missing isSign counts as 2. A later record for
        // the same day replaces an earlier one.
        list.forEach { records[it.date?.take(10) ?: return@forEach] = it.isSign ?: 2 }
    }

    /** Draws [month] (1 to 12) of [year]. */
    fun getYearMonth(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // clear zeroes the time fields, so every cell's Date falls at midnight.
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val data = mutableListOf<CalendarBean>()
        // Sunday is 1, so a month starting on Wednesday (4) gets 3 days of the month before.
        val before = calendar.clone() as Calendar
        repeat(calendar[Calendar.DAY_OF_WEEK] - 1) {
            before.add(Calendar.DAY_OF_MONTH, -1)
            // Each cell is inserted at index 0 because the walk goes backwards, so the earliest
            // day ends up first.
            data.add(0, CalendarBean(1, 0, "", before[Calendar.DAY_OF_MONTH].toString(), before.time))
        }
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        repeat(days) {
            data.add(CalendarBean(0, isSign(calendar.time), "", calendar[Calendar.DAY_OF_MONTH].toString(), calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // calendar is now on the first day of the next month; fill the last week up to Saturday.
        while (data.size % 7 != 0) {
            data.add(CalendarBean(2, 0, "", calendar[Calendar.DAY_OF_MONTH].toString(), calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        adapter.setList(data)
    }

    private fun isSign(date: Date): Int {
        val day = TimeUtils.date2String(date, "yyyy-MM-dd")
        // A day before the meeting's start or after its end is marked 3, whatever the records say.
        // Inside the range, a day with no record counts as not signed.
        if (day < startDay || day > endDay) return 3
        return records[day] ?: 2
    }
}
