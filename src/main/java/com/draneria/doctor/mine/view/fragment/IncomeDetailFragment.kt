/*
 * Lists the orders for one month, filtered by consult type, in a refreshable list. obtainData sets
 * up the adapter and queries the current month. Picking a year and month in the bottom sheet moves
 * the shared calendar and queries again, and refresh or load-more repeats the query for the same
 * month. The presenter answers through success, which stops the refresh animation and replaces the
 * list.
 */
package com.draneria.doctor.mine.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.contract.IncomeDetailContract
import com.draneria.doctor.mine.databinding.FragmentIncomeDetailBinding
import com.draneria.doctor.mine.entity.OrderEntity
import com.draneria.doctor.mine.presenter.IncomeDetailPresenter
import com.draneria.doctor.mine.view.activity.IncomeOrderActivity
import com.draneria.doctor.mine.view.adapter.IncomeDetailAdapter
import com.draneria.doctor.mine.view.dialog.showYearMonth
import com.draneria.mvp.BaseMVPListFragment
import java.util.Calendar

/**
 * consultType is sent with every query to filter the orders; it defaults to 0. It is kept in the
 * arguments, which the system hands back to a fragment that it recreates.
 */
class IncomeDetailFragment(consultType: Int = 0) : BaseMVPListFragment<IncomeDetailPresenter, FragmentIncomeDetailBinding>(),
    IncomeDetailContract.View {

    init { arguments = bundleOf("consultType" to consultType) }

    private val consultType get() = requireArguments().getInt("consultType")

    /**
     * Holds the month being queried; loadData formats it as "yyyy-MM", so picking year 2023 and
     * month 3 sends "2023-03".
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val adapter: IncomeDetailAdapter by lazy { IncomeDetailAdapter() }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Starts at today's date, so the first query covers the current month, matching the "本月"
        // label.
        calendar.time = TimeUtils.getNowDate()
    }


    override fun obtainData() {
        initAdapter()
        loadData()
        binding.tvMonth.text = "本月"
        binding.tvMonth.setOnClickListener {
            val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.showYearMonth(true) { year: Int, month: Int ->
                binding.tvMonth.text = "${month}月"
                // Set to the first day before changing the month so a lenient roll-over cannot
                // happen: from 31 March, choosing February would otherwise become 3 March.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year)
                // Calendar months are zero-based, so picker month 3 is stored as 2.
                calendar.set(Calendar.MONTH, month - 1)
                loadData()
            }
            dialog.show()
        }
    }

    private fun initAdapter() {
        // Each query returns the whole month, so paging is switched off.
        rootRefresh.setEnableLoadMore(false)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        recyclerView.adapter = adapter

        // The item's own consultType is passed on, not the fragment's filter value.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as OrderEntity
            startActivity(activity.intent(IncomeOrderActivity::class.java) {
                putExtra("orderId", item.id)
                putExtra("consultType", item.consultType)
            })
        }
    }

    private fun loadData(){
        presenter.orderDetail(consultType, TimeUtils.date2String(calendar.time, "yyyy-MM"))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * setList swaps in the new month's orders rather than appending to the old ones.
     */
    override fun success(entity: List<OrderEntity>) {
        rootRefresh.finishRefresh()
        adapter.setList(entity)
    }


}
