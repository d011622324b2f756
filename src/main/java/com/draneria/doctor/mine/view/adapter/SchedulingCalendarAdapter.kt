/*
 * Renders calendar day cells for scheduling. Each cell shows the day of month and a title taken
 * from the day's schedule counts or from where its date falls against a cutoff fixed when the
 * adapter is built. The title is worked out before the colors because that step may clear the
 * item's isScheduling flag, which the color branch reads.
 */
package com.draneria.doctor.mine.view.adapter

import com.afollestad.date.dayOfMonth
import com.blankj.utilcode.util.TimeUtils
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterSchedulingCalendarBinding
import com.draneria.doctor.mine.entity.CalendarBean
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import java.util.Calendar

class SchedulingCalendarAdapter :
    BaseBindingQuickAdapter<CalendarBean, AdapterSchedulingCalendarBinding>() {
    /**
     * Holds the current time moved back one day, with the time of day kept. On the 1st, setting
     * day 0 makes the lenient Calendar roll to the last day of the previous month.
     */
    private val nowData: Calendar
    init {
        // yesterday: days before it count as past
        Calendar.getInstance().run {
            set(Calendar.DAY_OF_MONTH, dayOfMonth - 1)
            nowData = this
        }

    }

    override fun convert(holder: BaseBindingHolder, item: CalendarBean) {
        val schedulingMonthEntity = item.schedulingMonthEntity
        // When dayStatus is 1, amCount, evCount and pmCount must all be non-null. For am 2, pm 1
        // and ev 0 the title shows the total 3; a total of 0 sets isScheduling to false and shows
        // the unscheduled label.
        holder.setText(R.id.itemTvTitle,
            if (schedulingMonthEntity?.dayStatus == 1) {
                "号源${schedulingMonthEntity.amCount!! + schedulingMonthEntity.evCount!! + schedulingMonthEntity.pmCount!!}".takeIf {
                    (schedulingMonthEntity.amCount!! + schedulingMonthEntity.evCount!! + schedulingMonthEntity.pmCount!!) > 0
                } ?: kotlin.run {
                    item.isScheduling = false
                    "未排班"
                }
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = item.date
                // Calendars compare by instant, so a date counts as past only if it is earlier
                // than nowData's time. Past dates with dayType 0 show the rest label, any nonzero
                // dayType shows a single space, and other dates show the unscheduled label.
                if (calendar < nowData && item.dayType == 0) {
                    "休息"
                } else if (item.dayType != 0) {
                    " "
                } else {
                    "未排班"
                }
            })
            .setText(R.id.itemTvContent, TimeUtils.date2String(item.date, "dd"))
        // A cell that is not clickable is dimmed whatever its selection. Among clickable cells,
        // selection takes precedence over the scheduled or unscheduled title color.
        if (item.isClick.not()) {
            holder.setTextColorRes(R.id.itemTvContent, R.color.color_20_292F3C)
                .setTextColorRes(R.id.itemTvTitle, R.color.color_20_788BA7)
                .setBackgroundResource(R.id.clBg, R.color.white)
        } else if (item.isSelect) {
            holder.setTextColorRes(R.id.itemTvTitle, R.color.white)
                .setTextColorRes(R.id.itemTvContent, R.color.white)
                .setBackgroundResource(R.id.clBg, R.color.color_218DFF)
        } else {
            if (item.isScheduling) {
                holder.setBackgroundResource(R.id.clBg, R.color.white)
                    .setTextColorRes(R.id.itemTvTitle, R.color.color_218DFF)
                    .setTextColorRes(R.id.itemTvContent, R.color.color_292F3C)
            } else {
                holder.setBackgroundResource(R.id.clBg, R.color.white)
                    .setTextColorRes(R.id.itemTvContent, R.color.color_292F3C)
                    .setTextColorRes(R.id.itemTvTitle, R.color.color_788BA7)
            }
        }
    }
}
