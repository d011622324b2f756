/*
 * Shows a month calendar of a doctor's schedule and lets the user pick days and submit shift
 * settings for them. initView sets up the title bar, the month label and the dialogs. obtainData
 * wires the clicks and loads the month through the presenter, whose success callback redraws the
 * calendar. The shared currentCalendar holds the displayed month: the year-month picker changes it
 * and reloads, and both the request and the redraw read it. Tapping a day toggles its selection,
 * the next button opens a shift dialog whose callback turns every selected day into one request
 * entry, and addSuccess reloads the month.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.blankj.utilcode.util.TimeUtils
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.mine.contract.SchedulingContract
import com.draneria.doctor.mine.databinding.ActivitySchedulingBinding
import com.draneria.doctor.mine.entity.CalendarBean
import com.draneria.doctor.mine.entity.SchedulingEntity
import com.draneria.doctor.mine.entity.SchedulingMonthEntity
import com.draneria.doctor.mine.presenter.SchedulingPresenter
import com.draneria.doctor.mine.view.dialog.SelectCallback
import com.draneria.doctor.mine.view.dialog.showScheduling
import com.draneria.doctor.mine.view.dialog.showYearMonth
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import java.util.Calendar

class SchedulingActivity : BaseMVPActivity<SchedulingPresenter, ActivitySchedulingBinding>(),
    SchedulingContract.View {

    /**
     * Starts at the current moment and is changed only by the year-month picker callback, which
     * also moves it to the first day of the month.
     */
    private var currentCalendar = Calendar.getInstance()
    /**
     * Lazy, so the bottom sheet is built on its first use, which is dateDialog() in initView.
     */
    private val dateDialog: MaterialDialog by lazy {
        MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(com.draneria.doctor.mine.R.string.mine_scheduling)
        setTitleName(title)

        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = getString(com.draneria.doctor.mine.R.string.mine_scheduling_record)
        tvBarRight.setOnClickListener {
            startActivity(SchedulingHistoryActivity::class.java)
        }

        // Calendar.MONTH is zero-based, hence the +1; for March MONTH is 2 and the label shows 3月.
        binding.tvTime.text =
            currentCalendar.get(Calendar.YEAR).toString() + "年" + (currentCalendar.get(Calendar.MONTH) + 1).toString() + "月"

        // Attaches the year-month callback to dateDialog, the same instance that the tvTime click
        // later shows.
        dateDialog()
        initCalendarView()
    }

    override fun obtainData() {
        binding.tvTime.setOnClickListener {
            dateDialog.show()
        }

        binding.tvNext.setOnClickListener {

            // 获取已选中的数据源
            var select: CalendarBean? = null
            // If several days are both selected and scheduled, the last one in adapter order wins;
            // with none, select stays null and the dialog still opens.
            binding.calendarView.adapter.data.forEach {
                val bean = it
                if (bean.isSelect && bean.isScheduling) {
                    select = bean
                }
            }
            timeDialog(select)
        }
        loadData()
    }

    private fun initCalendarView() {
        binding.calendarView.adapter.setOnItemClickListener { adapter, _, position ->
            val bean: CalendarBean = adapter.getItem(position) as CalendarBean
            // Plain toggle with no limit, so any number of days can be selected, scheduled ones
            // included.
            bean.isSelect = !bean.isSelect
            adapter.notifyItemChanged(position)
        }
    }


    private fun timeDialog(calendarBean: CalendarBean?) {
        MaterialDialog(
            activity,
            BottomSheet(LayoutMode.MATCH_PARENT)
        ).showScheduling(calendarBean, selectCallback = object : SelectCallback {

            override fun selectCallback(
                amIsOpen: Boolean,
                amList: MutableList<SchedulingEntity>,
                amStartTime: String,
                amEndTime: String,
                pmIsOpen: Boolean,
                pmList: MutableList<SchedulingEntity>,
                pmStartTime: String,
                pmEndTime: String,
                nightIsOpen: Boolean,
                nightList: MutableList<SchedulingEntity>,
                nightStartTime: String,
                nightEndTime: String
            ) {
                // Runs SelectCallback's default body before the request is built.
                super.selectCallback(
                    amIsOpen,
                    amList,
                    amStartTime,
                    amEndTime,
                    pmIsOpen,
                    pmList,
                    pmStartTime,
                    pmEndTime,
                    nightIsOpen,
                    nightList,
                    nightStartTime,
                    nightEndTime
                )
                // Every selected day gets the same settings: counts are the list sizes, times are
                // the slot contents joined by commas, and status is 1 when open and 0 when closed.
                // Two am slots with contents A and B give amCount 2 and amTime "A,B".
                val params = ArrayList<SchedulingMonthEntity>()
                binding.calendarView.adapter.data.forEachIndexed { index, i ->
                    val bean: CalendarBean = i
                    if (bean.isSelect) {
                        params.add(
                            SchedulingMonthEntity(
                                amCount = amList.size,
                                amEndTime = amEndTime,
                                amStartTime = amStartTime,
                                amStatus = if (amIsOpen) 1 else 0,
                                amTime = amList.joinToString(",") { it.content },
                                doctorId = SPUtil.getUserInfoEntity()?.id,
                                nightCount = nightList.size,
                                nightEndTime = nightEndTime,
                                nightStartTime = nightStartTime,
                                nightStatus = if (nightIsOpen) 1 else 0,
                                nightTime = nightList.joinToString(",") { it.content },
                                pmCount = pmList.size,
                                pmEndTime = pmEndTime,
                                pmStartTime = pmStartTime,
                                pmStatus = if (pmIsOpen) 1 else 0,
                                pmTime = pmList.joinToString(",") { it.content },
                                workingDate = TimeUtils.date2String(
                                    bean.date,
                                    "yyyy-MM-dd"
                                )
                            )
                        )
                        // The day is marked scheduled and deselected locally before the server
                        // answers; addSuccess then reloads the month from the server.
                        bean.isScheduling = true
                        bean.isSelect = false
                        binding.calendarView.adapter.notifyItemChanged(index)
                    }
                }

                // Sent even when no day was selected, in which case params is empty.
                presenter.addScheduling(params)

            }
        }).show()
    }

    private fun dateDialog() {
        dateDialog.showYearMonth { year, month ->
            binding.tvTime.text = year.toString() + "年" + month.toString() + "月"
            // The day is set to 1 before the year and month. On the 31st, moving to a 30-day month
            // would otherwise roll into the following month under the lenient Calendar.
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
            currentCalendar.set(Calendar.YEAR, year)
            currentCalendar.set(Calendar.MONTH, month - 1)
            loadData()
        }
    }

    private fun loadData() {
        // Before any pick this sends today's date. After a pick it sends the first day of the
        // chosen month.
        val date = TimeUtils.date2String(currentCalendar.time, "yyyy-MM-dd")
        presenter.getScheduling(date)
    }

    override fun success(list: MutableList<SchedulingMonthEntity>) {
        // The month is passed as 1-based, matching the label, and the returned entries are drawn
        // into that month.
        binding.calendarView.getYearMonth(
            currentCalendar.year,
            currentCalendar.month + 1,
            list = list
        )
    }

    override fun addSuccess() {
        loadData()
    }

    /**
     * Besides the base handling, a non-null message is also shown through the show extension.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
