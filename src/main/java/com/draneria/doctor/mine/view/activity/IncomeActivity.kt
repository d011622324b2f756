/*
 * Income summary screen. On start it asks the presenter for income details, and the incomeSuccess
 * callback fills the month's revenue, the order total, the total revenue and the record list. It
 * draws its own header, with a padded status bar, a back button and a link to
 * IncomeDetailActivity, instead of the base title bar. Pull refresh and load more are switched
 * off, though their callbacks would reload the same data.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.draneria.base.utils.f2y
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.setSpanSize
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.IncomeContract
import com.draneria.doctor.mine.databinding.ActivityIncomeBinding
import com.draneria.doctor.mine.entity.IncomeEntity
import com.draneria.doctor.mine.presenter.IncomePresenter
import com.draneria.doctor.mine.view.adapter.IncomeAdapter
import com.draneria.mvp.BaseMVPActivity

import me.jessyan.autosize.AutoSize

/**
 * 收入
 */
class IncomeActivity : BaseMVPActivity<IncomePresenter, ActivityIncomeBinding>(), IncomeContract.View, OnRefreshLoadMoreListener {

    private val adapter by lazy { IncomeAdapter() }

    /**
     * Returning null drops the base title layout, so the header comes from this screen's binding.
     */
    override fun titleLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        initAdapter()
        loadData()
    }

    private fun initAdapter() {
        binding.rootRefresh.setEnableRefresh(false)
        binding.rootRefresh.setEnableLoadMore(false)
        adapter.setEmptyView(getEmptyView(this, binding.rootRecycler))
        binding.rootRecycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
        }
        binding.rootRefresh.setOnRefreshLoadMoreListener(this)
    }

    private fun loadData() {
        presenter.incomeDetail()
    }

    override fun obtainData() {
        binding.tvRight.setOnClickListener {
            startActivity(IncomeDetailActivity::class.java)
        }
        binding.ivbBack.setOnClickListener {
            finish()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
        // Ends the refresh indicator right away instead of waiting for the request to return.
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()

        refreshLayout.finishLoadMore()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies AutoSize's global density adaptation each time the screen returns to the
        // foreground.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    override fun incomeSuccess(entity: IncomeEntity) {
        // When f2y yields null, the amount shows as "0".
        binding.tvAmountNum.setSpanSize(String.format(getString(R.string.mine_amount_num), entity.nowMonthRevenue.f2y() ?: "0"),
                0, 1, 0.5f)
        // A null order total shows as 0.
        binding.tvOrderValue.text = (entity.orderTotal ?: 0).toString()
        binding.tvIncomeValue.setSpanSize(String.format(getString(R.string.mine_amount_num), entity.revenueTotal.f2y() ?: "0"),
                0, 1, 0.8f)

        // Replaces the list contents with the records from this response.
        adapter.setList(entity.recordList)
    }

}
