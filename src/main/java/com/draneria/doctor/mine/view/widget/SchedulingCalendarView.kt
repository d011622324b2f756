/*
 * Shows one month as a seven-column grid of day cells and lets callers step between months. Each
 * build runs through initData, which makes one CalendarBean per day, attaches entries from the
 * schedule map, then passes the list to processDay for leading and trailing filler cells before
 * handing it to the adapter. mData, days and mCurrentMonthCalendar are shared state:
 * month-changing methods clear mData first, rebuild, then report the old and new "yyyy-MM" strings
 * to the listener.
 */
package com.draneria.doctor.mine.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.dayOfMonth
import com.blankj.utilcode.util.TimeUtils
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.entity.CalendarBean
import com.draneria.doctor.mine.entity.SchedulingMonthEntity
import com.draneria.doctor.mine.view.adapter.SchedulingCalendarAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * All three constructors end in initView, so the grid already shows the current month when the
 * view is created.
 */
class SchedulingCalendarView : FrameLayout{

    private lateinit var recyclerview: RecyclerView
    private var flipDistance = 0
    /**
     * Cells in grid order after padding; it has to be empty when initData starts, because mData[0]
     * after the loop is taken as the month's first day.
     */
    private val mData: MutableList<CalendarBean> = ArrayList<CalendarBean>()
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Maps a day-of-month number to its schedule entry; filled only by getYearMonth and read per
     * cell in initData.
     */
    private val days: MutableMap<Int, SchedulingMonthEntity> = mutableMapOf()
    val adapter by lazy { SchedulingCalendarAdapter()}
    /**
     * First day of the shown month, read with !! by getMonth and every navigation method; initData
     * sets it during initView, so it is non-null once the view exists.
     */
    var mCurrentMonthCalendar: CalendarBean? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        flipDistance = ViewConfiguration.get(context).scaledTouchSlop
        val view: View = inflate(context, R.layout.view_meeting_calendar, this)
        recyclerview = view.findViewById(R.id.listDate)
        // Seven columns give one row per week; processDay pads the list so the last row is filled
        // to seven cells.
        recyclerview.layoutManager = GridLayoutManager(context, 7)
        recyclerview.adapter = adapter
        initData(null)
    }

    private fun initData(indexDate: CalendarBean?) {
        val mCalendar = Calendar.getInstance()
        if (indexDate != null) {
            mCalendar.time = indexDate.date
        }
        // The day count is read before moving to day 1, e.g. 29 for a leap-year February.
        val itemCount = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        mCalendar[Calendar.DAY_OF_MONTH] = 1
        for (i in 0 until itemCount) {
            val hour = mCalendar[Calendar.DAY_OF_MONTH]
            var  sign: SchedulingMonthEntity? = null
            // Despite its name this is a Calendar holding now moved back one day; on day 1 the
            // lenient Calendar rolls to the last day of the previous month.
            val  simpleDateFormat = Calendar.getInstance()
            simpleDateFormat.time = TimeUtils.getNowDate()
            simpleDateFormat[Calendar.DAY_OF_MONTH] = simpleDateFormat.dayOfMonth - 1
            if (days.keys.contains(hour)) {
                sign = days[hour]
            }
            //当前日期之前的不可选择
            val before: Boolean = simpleDateFormat.compareTo(mCalendar) < 0
            val payed = sign?.dayStatus == 1
            mData.add(CalendarBean(0, before, payed, false, mCalendar.time, sign))
            mCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Taken before padding is added, so it is the month's day 1 with type 0.
        mCurrentMonthCalendar = mData[0]

        //2.如果第一天不是从周日开始，那就要显示上个月的部分（被补齐的日子）
        val newDatas: List<CalendarBean> = processDay(mData)
        mData.clear()
        mData.addAll(newDatas)
        adapter.setList(newDatas)
    }

    fun getMonth():String{
        return simpleDateFormat.format(mCurrentMonthCalendar!!.date)
    }

    @Throws(ParseException::class)
    fun getYearMonth(year: Int, month: Int,list: List<SchedulingMonthEntity>) {
        val lastMonth: String = simpleDateFormat.format(mCurrentMonthCalendar!!.date)
        val calendar: Calendar = Calendar.getInstance()
        // A month without a leading zero, such as 3, still parses with yyyy-MM and gives midnight
        // on day 1.
        calendar.time = simpleDateFormat.parse("$year-$month")

        val bean = CalendarBean(0, false, false, false, calendar.time)
        mData.clear()
        days.clear()
        for (entity in list){
            val signDateCal: Calendar = Calendar.getInstance()
            signDateCal.setTime(TimeUtils.string2Date(entity.schedulingDay, "yyyy-MM-dd"))
            // Only the day number is kept as key, so two entries on the same day number leave the
            // later one.
            days[signDateCal[Calendar.DAY_OF_MONTH]] = entity
        }

        // days must be filled before initData, which looks each cell's day up in it.
        initData(bean)
        val newMonth: String = simpleDateFormat.format(bean.date)
        listener?.onMonthChanger(lastMonth, newMonth)
    }

    /**
     * 滑到下月
     */
    fun goNextMonth() {
        val lastMonth: String = simpleDateFormat.format(mCurrentMonthCalendar!!.date)
        val calendar = Calendar.getInstance()
        // Starting from day 1 means adding or subtracting a month never clamps the day, unlike
        // moving from the 31st.
        calendar.time =
            mCurrentMonthCalendar!!.date
        calendar.add(Calendar.MONTH, 1)
        val bean = CalendarBean(0, false, false, false, calendar.time)
        mData.clear()
        initData(bean)
        val newMonth: String = simpleDateFormat.format(bean.date)
        listener?.onMonthChanger(lastMonth, newMonth)
    }

    /**
     * 滑到上月
     */
    fun goLastMonth() {
        val lastMonth: String = simpleDateFormat.format(mCurrentMonthCalendar!!.date)
        val calendar = Calendar.getInstance()
        calendar.time =
            mCurrentMonthCalendar!!.date
        calendar.add(Calendar.MONTH, -1)
        val bean = CalendarBean(0, false, false, false, calendar.time)
        mData.clear()
        initData(bean)
        val newMonth: String = simpleDateFormat.format(bean.date)
        listener?.onMonthChanger(lastMonth, newMonth)
    }

    /**
     * 如果第一天不是从周日开始，那就要显示上个月的部分（被补齐的日子）以及下个月的部分（被补齐的日子）
     *
     * @param signDatas 具体日期集合
     * @return 处理过后的日期集合
     */
    private fun processDay(signDatas: List<CalendarBean>): ArrayList<CalendarBean> {
        val newDatas = ArrayList<CalendarBean>()
        // initData always passes at least 28 cells, so index 0 exists.
        val preMonthDays = getLastMonth(signDatas[0])
        val nextMonthDays = getNextMonth(signDatas[0])
        if (preMonthDays.isNotEmpty()) {
            newDatas.addAll(preMonthDays)
        }
        if (signDatas.isNotEmpty()) {
            newDatas.addAll(signDatas)
        }
        if (nextMonthDays.size > 0) {
            newDatas.addAll(nextMonthDays)
        }
        return newDatas
    }

    /*
    获取上个月的日期集合
    @param signDatas 当前日历信息
    @return 上个月的日期集合
     */
    private fun getLastMonth(signDatas: CalendarBean): ArrayList<CalendarBean> {
        val signCal = Calendar.getInstance()
        signCal.time = signDatas.date
        signCal[Calendar.DAY_OF_MONTH] = 1
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the grid's first column is
        // Sunday.
        val weekDay = signCal[Calendar.DAY_OF_WEEK]
        //  如果第一天不是星期天，那么就把上个月时间也加入进来
        if (weekDay != 1) {
            val preDays = weekDay - 1
            val dateTimes = ArrayList<CalendarBean>()
            //  添加上个月的天
            if (preDays > 0) {
                // Steps back one day at a time and inserts at index 0 so the filler stays in
                // ascending order; a month starting on Wednesday (4) gets 3 cells.
                for (j in 0 until preDays) {
                    signCal.add(Calendar.DAY_OF_MONTH, -1)
                    signCal[Calendar.DAY_OF_MONTH]
                    dateTimes.add(0, CalendarBean(1, false, false, false,signCal.time))
                }
            }
            return dateTimes
        }
        return ArrayList()
    }

    /*
    获取下个月的日期集合
    @param signDatas 当前日历信息
    @return 下个月的日期集合
     */
    private fun getNextMonth(signDatas: CalendarBean): ArrayList<CalendarBean> {
        val signCal = Calendar.getInstance()
        signCal.time = signDatas.date
        //得到下个月的时间
        signCal.add(Calendar.MONTH, 1)
        // Day 0 of the following month resolves leniently to the last day of this month.
        signCal[Calendar.DAY_OF_MONTH] = 0
        val weekDay = signCal[Calendar.DAY_OF_WEEK]
        if (weekDay != 7) {
            // Fills the last row: a last day on Friday (6) gives 1 cell, so a 31-day month
            // starting Wednesday totals 3 + 31 + 1 = 35 cells, five rows.
            val nextDays = 7 - weekDay
            val dateTimes = ArrayList<CalendarBean>()
            //  添加下个月的天
            for (j in 1..nextDays) {
                signCal[Calendar.DAY_OF_MONTH] = j
                signCal[Calendar.DAY_OF_MONTH]
                dateTimes.add(CalendarBean(2,false, false, false,signCal.time))
            }
            return dateTimes
        }
        return ArrayList()
    }

    private var listener: OnMonthChangerListener? = null //月份 动作监听

    /**
     * 月份 动作监听
     */
    interface OnMonthChangerListener {
        /**
         * 获取当前页对应的数据
         */
        fun onMonthChanger(lastMonth: String?, newMonth: String?)
    }

    /**
     * Passing null stops month-change callbacks.
     */
    fun setOnMonthChangerListener(listener: OnMonthChangerListener?) {
        this.listener = listener
    }

    private fun getWeekString(week: Int): String {
        var weekStr: String = ""
        // Values follow Calendar.DAY_OF_WEEK with Sunday as 1; any other number gets the
        // out-of-range text.
        when (week) {
            1 -> weekStr = "星期日"
            2 -> weekStr = "星期一"
            3 -> weekStr = "星期二"
            4 -> weekStr = "星期三"
            5 -> weekStr = "星期四"
            6 -> weekStr = "星期五"
            7 -> weekStr = "星期六"
            else -> weekStr = "超出范围"
        }
        return weekStr
    }
}
