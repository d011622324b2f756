/*
 * Shows one week of scheduling history, picked by a week offset from the current week that the
 * previous and next buttons move by one. Each change calls loadData, which asks the presenter for
 * that offset's data and writes the Monday-to-Sunday range into a label. When the presenter calls
 * success, the comma-separated slots of the first seven entries are interleaved into one flat
 * list, seven cells per row in Monday-to-Sunday order, padded with empty strings. Pull-to-refresh
 * and load-more are both disabled, so onRefresh and onLoadMore do nothing.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.dp2px
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SchedulingHistoryContract
import com.draneria.doctor.mine.databinding.ActivitySchedulingHistoryBinding
import com.draneria.doctor.mine.entity.SchedulingWeekEntity
import com.draneria.doctor.mine.presenter.SchedulingHistoryPresenter
import com.draneria.doctor.mine.view.adapter.SchedulingWeekAdapter
import com.draneria.doctor.mine.view.widget.GridItemDecoration
import com.draneria.mvp.BaseMVPListActivity
import me.jessyan.autosize.AutoSize
import java.util.Calendar
import java.util.Locale

/**
 * 排班历史
 */
class SchedulingHistoryActivity :
    BaseMVPListActivity<SchedulingHistoryPresenter, ActivitySchedulingHistoryBinding>(),
    SchedulingHistoryContract.View {

    /**
     * Holds the flattened cells built in success; created lazily and attached in obtainData.
     */
    private val adapter by lazy { SchedulingWeekAdapter() }

    /**
     * Offset in weeks from the current week: 0 is this week, -1 the one before, 1 the one after;
     * no bound is applied either way.
     */
    private var week: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleName = getString(R.string.mine_scheduling_record)
    }

    /**
     * The first week is requested before the listeners, decoration and adapter are set up; each
     * later button tap reloads with the changed offset.
     */
    override fun obtainData() {
        loadData()
        binding.tvLast.setOnClickListener {
            week--
            loadData()
        }
        binding.tvNext.setOnClickListener {
            week++
            loadData()
        }
        // Draws 1dp separators in the given color between the grid cells.
        recyclerView.addItemDecoration(
            GridItemDecoration.Builder(activity)
                .color(R.color.color_999999).size(dp2px(1f))
                .isExistHead(false)
                .build()
        )
        recyclerView.adapter = adapter
        // Both gestures are turned off, which is why the refresh and load-more callbacks below are
        // empty.
        rootRefresh.setEnableRefresh(false)
        rootRefresh.setEnableLoadMore(false)
    }

    private fun getWeekDate() {
        // The first day of the week is set to Monday so that the DAY_OF_WEEK changes below stay
        // inside a Monday-to-Sunday week.
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = System.currentTimeMillis()
        // Moves the current date by whole weeks, so week = -2 shifts it back 14 days.
        calendar.add(Calendar.DATE, week * 7)
        // 获取周一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val mondayText = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        // 获取周日
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val sundayText = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        binding.tvTime.text = String.format(getString(R.string.mine_start_end_time), mondayText, sundayText)
    }

    /**
     * The label is updated right away, whether or not the request later succeeds.
     */
    private fun loadData() {
        presenter.schedulingHistory(week)
        getWeekDate()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    /**
     * 获取成功，用于布局刷新等
     */
    override fun success(list: MutableList<SchedulingWeekEntity>) {
        // Entries 0 to 6 are read by index, so the list must hold at least seven. A null dayTimes
        // gives no slots, while an empty string splits into one blank slot.
        val monDayList = list[0].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        val tuesDayList = list[1].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        val wednesList = list[2].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        val thursDayList = list[3].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        val friDayList = list[4].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        val satDayList = list[5].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        val sunDayList = list[6].dayTimes?.run { this.split(",") } ?: kotlin.collections.ArrayList()
        // The longest day sets the number of rows.
        val maxSize = listOf(monDayList.size, tuesDayList.size, wednesList.size, thursDayList.size,
            friDayList.size, satDayList.size, sunDayList.size).maxOrNull() ?: 0
        // 整合零散数据
        val temp = mutableListOf<String>()
        // Index of the current row, which is also the slot index taken from each day.
        var j = 0
        // When every day has no slots, temp stays empty and the adapter is cleared.
        if (maxSize > 0) {
            while (true) {
                // Each pass adds exactly seven cells, one for each day from Monday to Sunday.
                for (i in 1..7) {
                    when (i) {
                        1 -> {
                            if (j < monDayList.size) {
                                temp.add(monDayList[j])
                            } else {
                                // A day with fewer slots than this row's index gets an empty cell,
                                // which keeps every later day in its column.
                                temp.add("")
                            }
                        }
                        2 -> {
                            if (j < tuesDayList.size) {
                                temp.add(tuesDayList[j])
                            } else {
                                temp.add("")
                            }
                        }
                        3 -> {
                            if (j < wednesList.size) {
                                temp.add(wednesList[j])
                            } else {
                                temp.add("")
                            }
                        }
                        4 -> {
                            if (j < thursDayList.size) {
                                temp.add(thursDayList[j])
                            } else {
                                temp.add("")
                            }
                        }
                        5 -> {
                            if (j < friDayList.size) {
                                temp.add(friDayList[j])
                            } else {
                                temp.add("")
                            }
                        }
                        6 -> {
                            if (j < satDayList.size) {
                                temp.add(satDayList[j])
                            } else {
                                temp.add("")
                            }
                        }
                        7 -> {
                            if (j < sunDayList.size) {
                                temp.add(sunDayList[j])
                            } else {
                                temp.add("")
                            }
                        }
                    }
                }
                // Stops after row maxSize - 1, giving 7 * maxSize cells. For example, Monday
                // "08:00,14:00" and Tuesday "09:00" give 08:00, 09:00 and five blanks, then 14:00
                // and six blanks.
                if(j < maxSize - 1) {
                    j++
                } else {
                    break
                }
            }
        }
        // Replaces the adapter's whole data with the new grid.
        adapter.setList(temp)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onResume() {
        super.onResume()
        // Reapplies the global AutoSize density conversion each time the screen resumes.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

}
