/*
 * Shows a month calendar of meeting records for one meeting between startTime and endTime, with
 * year and month pickers and an optional sign-in entry. initView injects the extras and wires the
 * popups. It shows the sign button only when status is 1 and asks the presenter for the selectable
 * range. currentTime fills the pickers, and defaultTime sets the first month and loads it.
 * Choosing a year refills the month list and opens the month picker; choosing a month moves
 * calendar and reloads. Each load goes through presenter.meetingRecord, and meetingRecord draws
 * the reply.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.afollestad.date.month
import com.afollestad.date.year
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.MeetingDetailContract
import com.draneria.doctor.home.databinding.ActivityMeetingDetailBinding
import com.draneria.doctor.home.entity.MeetingRecordEntity
import com.draneria.doctor.home.presenter.MeetingDetailPresenter
import com.draneria.doctor.home.view.popup.CalendarPopup
import com.draneria.mvp.BaseMVPActivity
import java.util.Calendar

class MeetingDetailActivity : BaseMVPActivity<MeetingDetailPresenter, ActivityMeetingDetailBinding>(),
    MeetingDetailContract.View {
    @JvmField
    var status = 0

    @JvmField
    var startTime: String = ""

    @JvmField
    var endTime: String = ""

    @JvmField
    var id: String = ""

    /**
     * Reloads the current month only when the sign screen returns RESULT_OK, which it sets after a
     * successful sign-in.
     */
    private val meetingLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    /**
     * Maps each year label to its month labels; currentTime replaces the whole map.
     */
    private val popupData = mutableMapOf<String, List<String>>()
    /**
     * Holds the selected month; the day is reset to 1 before the year or month changes, so that
     * day 31 set to February does not roll over into March.
     */
    private val calendar = Calendar.getInstance()
    private val yearPopup: CalendarPopup by lazy {
        CalendarPopup(this)
    }
    private val monthPopup: CalendarPopup by lazy {
        CalendarPopup(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_meeting_calendar))
        initPopup()
        binding.tvSign.visibility = if (status == 1) View.VISIBLE else View.GONE
        binding.customCalendar.initTime(startTime, endTime)
        presenter.currentTime(startTime, endTime)
    }

    override fun obtainData() {
        binding.tvYear.setOnClickListener {
            yearPopup.showPopupWindow(binding.tvYear)
        }
        binding.tvMonth.setOnClickListener {
            monthPopup.showPopupWindow(binding.tvMonth)
        }
        binding.tvSign.setOnClickListener {
            meetingLaunch.launch(intent<MeetingCalendarSignActivity> { putExtra(MeetingCalendarSignActivity.PARAM_ID, id) })
        }
    }

    private fun loadData() {
        // The day is dropped; only the selected year and month go to the presenter.
        val month = TimeUtils.date2String(calendar.time, "yyyy-MM")
        presenter.meetingRecord(month, id)
    }
    private fun initPopup() {
        yearPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        yearPopup.adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as String
            binding.tvYear.text = data
            // The month list switches to the chosen year's labels from popupData.
            monthPopup.adapter.setList(popupData[data])
            yearPopup.dismiss()
            monthPopup.showPopupWindow(binding.tvMonth)
        }
        monthPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        monthPopup.adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as String
            binding.tvMonth.text = data
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.year = binding.tvYear.text.toString().replace("年", "").toInt()
            // A label such as 3月 gives 3, stored as 2 because Calendar months start at 0, while
            // customCalendar takes the one-based value.
            calendar.month = binding.tvMonth.text.toString().replace("月", "").toInt() - 1
            binding.customCalendar.getYearMonth(
                binding.tvYear.text.toString().replace("年", "").toInt(), binding
                    .tvMonth.text.toString().replace("月", "").toInt()
            )
            loadData()
            monthPopup.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        yearPopup.onDestroy()
        monthPopup.onDestroy()
    }

    override fun currentTime(time: Map<String, List<String>>) {
        popupData.clear()
        popupData.putAll(time)
        val dataList = mutableListOf<String>()
        time.keys.forEach {
            dataList.add(it)
        }
        yearPopup.adapter.setList(dataList)
        var current = 0
        // Picks the last key that contains the year title, or index 0 when none does; an empty
        // title matches every key, so the last year is chosen.
        time.keys.forEachIndexed { index, s ->
            if (s.contains(binding.tvYear.text.toString())) {
                current = index
            }
        }
        monthPopup.adapter.setList(
            time[dataList[current]]
        )
    }

    override fun defaultTime(year: Int, month: Int) {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.year = year
        calendar.month = month - 1
        binding.tvYear.text = "${year}年"
        binding.tvMonth.text = "${month}月"
        binding.customCalendar.getYearMonth(year, month)
        loadData()
    }

    override fun meetingRecord(list: List<MeetingRecordEntity>) {
        binding.customCalendar.initView(list)
        // Converts calendar's zero-based month back to the one-based value that customCalendar
        // expects.
        binding.customCalendar.getYearMonth(calendar.year, calendar.month + 1)
    }

    companion object {
        private const val PARAM_STATUS = "status"
        private const val PARAM_START_TIME = "startTime"
        private const val PARAM_END_TIME = "endTime"
        private const val PARAM_ID = "id"


        /**
         * Keys match the injected fields. A null status becomes 0, which hides the sign button,
         * and a null string leaves its field at the empty default because Bundle.getString falls
         * back to the default on null.
         */
        fun getParams(
            startTime: String?, endTime: String?, id: String?, status: Int?
        ) = bundleOf(
            PARAM_START_TIME to startTime,
            PARAM_END_TIME to endTime,
            PARAM_ID to id,
            PARAM_STATUS to (status ?: 0)
        )
    }

}
