/*
 * Shows a read-only list of entries for one id. ARouter injection fills id in initView, and
 * obtainData then asks the presenter for the detail list. That list arrives through success and
 * replaces the adapter contents. Refresh and load-more are switched off, so their callbacks stay
 * empty. Tapping a row opens the patient detail route with that row's patientId.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.doctor.home.contract.SolicitationDetailContract
import com.draneria.doctor.home.databinding.ActivitySolicitationDetailBinding
import com.draneria.doctor.home.entity.SolicitationDetailEntity
import com.draneria.doctor.home.presenter.SolicitationDetailPresenter
import com.draneria.doctor.home.view.adapter.SolicitationDetailAdapter
import com.draneria.mvp.BaseMVPListActivity

class SolicitationDetailActivity : BaseMVPListActivity<SolicitationDetailPresenter, ActivitySolicitationDetailBinding>(), SolicitationDetailContract.View {

    // Filled from the intent extra "id" by ARouter injection
    @JvmField
    var id = ""

    private val adapter: SolicitationDetailAdapter by lazy {
        SolicitationDetailAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Injection must happen before loadData passes id to the presenter, otherwise the empty
        // default is sent.
        ARouter.getInstance().inject(this)
        setTitleName("病例详情")
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        // Nothing is requested while presenter is null.
        presenter?.detail(id)
    }

    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        rootRefresh.setEnableRefresh(false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SolicitationDetailEntity
            ARouter.getInstance().build("/patient/patientDetailActivity")
                .withString("patientId", item.patientId)
                .navigation()
        }
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun success(list: List<SolicitationDetailEntity>) {
        // setList replaces the contents, because the list is loaded once and never paged.
        adapter.setList(list)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

}
