/*
 * Colours the cells of a meeting calendar grid. convert first splits cells by dayType: types 1 and
 * 2 get grey text, a white background and no sign label. Every other cell goes through
 * initTextContent for the sign label and then initBackgroundColor for its colours.
 * initBackgroundColor compares each cell's date with the calendar field, so all cells are judged
 * against the moment the adapter was created, not the moment of binding.
 */
package com.draneria.doctor.home.view.adapter

import androidx.core.content.ContextCompat
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterMeetingCalendarBinding
import com.draneria.doctor.home.entity.CalendarBean
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import java.util.Calendar
import java.util.Date

/**
 * @Description 会议日历
 */
class MeetingCalendarAdapter :
    BaseBindingQuickAdapter<CalendarBean, AdapterMeetingCalendarBinding>() {

    /**
     * Set once at construction and never updated; this is the reference instant for deciding which
     * dates count as past.
     */
    private val calendar = Calendar.getInstance()

    override fun convert(holder: BaseBindingHolder, item: CalendarBean) {
        val binding: AdapterMeetingCalendarBinding? =
            holder.viewBinding as AdapterMeetingCalendarBinding
        holder.setText(R.id.itemTvContent, item.day)

        if (item.dayType == 1 || item.dayType == 2) {
            binding?.itemTvContent?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_AEAEAE
                )
            )
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.setGone(R.id.itemTvSign, true)
        } else {
            binding?.itemTvContent?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
            // Order matters: initTextContent sets the label's visibility and text first, then
            // initBackgroundColor may override the text colour set just above.
            initTextContent(item, holder)
            initBackgroundColor(item, this, holder)
        }
    }

    /**
     * 是否签到
     */
    private fun initTextContent(
        bean: CalendarBean,
        holder: BaseBindingHolder
    ) {
        // isSign 1 shows the signed label and 2 shows the not-signed label; any other value, 3 and
        // null included, hides the label.
        when (bean.isSign) {
            1 -> {
                holder.setGone(R.id.itemTvSign, false)
                    .setText(R.id.itemTvSign, "已签")
            }
            2 -> {
                holder.setGone(R.id.itemTvSign, false)
                    .setText(R.id.itemTvSign, "未签")
            }
            else -> {
                holder.setGone(R.id.itemTvSign, true)
            }
        }
    }

    /**
     * 设置背景色
     */
    private fun initBackgroundColor(
        bean: CalendarBean,
        adapter: MeetingCalendarAdapter,
        holder: BaseBindingHolder
    ) {
        // isSign 3 keeps the dark text set in convert on a white background and skips the date
        // comparison.
        if (bean.isSign == 3) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white))
            return
        }

        val calendarBean = Calendar.getInstance()
        // A null date falls back to the current time, which normally is not earlier than the
        // captured calendar, so such cells take the not-past branch.
        calendarBean.time = bean.date ?: Date(System.currentTimeMillis())  // 会议 时间

        // The comparison uses full timestamps, not calendar days: if the adapter was created at
        // 10:00, a cell dated 00:00 on that same day counts as earlier and gets grey text on the
        // light grey background.
        if (calendarBean.compareTo(adapter.calendar) < 0) {  // 日期早于当前时间
            holder.setTextColor(
                R.id.itemTvContent,
                ContextCompat.getColor(adapter.context, R.color.color_AEAEAE)
            )
                .setTextColor(
                    R.id.itemTvSign,
                    ContextCompat.getColor(adapter.context, R.color.color_AEAEAE)
                )
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.color_F7F7F7
                )
            )
        } else {
            // A signed cell that is not past is greyed like a past one; any other such cell gets
            // white text on the blue background.
            if (bean.isSign == 1) {
                holder.setTextColor(
                    R.id.itemTvContent,
                    ContextCompat.getColor(adapter.context, R.color.color_AEAEAE)
                )
                    .setTextColor(
                        R.id.itemTvSign,
                        ContextCompat.getColor(adapter.context, R.color.color_AEAEAE)
                    )
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.color_F7F7F7
                    )
                )
            } else {  // 会议开始之前
                holder.setTextColor(
                    R.id.itemTvContent,
                    ContextCompat.getColor(adapter.context, R.color.white)
                )
                    .setTextColor(
                        R.id.itemTvSign,
                        ContextCompat.getColor(adapter.context, R.color.white)
                    )
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.color_218DFF
                    )
                )
            }
        }
    }
}
