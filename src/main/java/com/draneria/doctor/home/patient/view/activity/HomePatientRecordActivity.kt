/*
 * Shows a patient's record list one page at a time and lets each row be expanded or collapsed.
 * initView injects the route arguments title and patientId before it sets the title and builds the
 * adapter. After that, obtainData fetches page 1. Pull-to-refresh sets page back to 1 and
 * load-more increments it, and both ask the presenter for that page. success then replaces or
 * appends the adapter rows depending on the page.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityHomePatientRecordBinding
import com.draneria.doctor.home.patient.contract.HomePatientRecordContract
import com.draneria.doctor.home.patient.presenter.HomePatientRecordPresenter
import com.draneria.doctor.home.patient.view.activity.adapter.SurveyAdapter
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.BaseMVPListActivity

@Route(path = "/home/homePatientRecordActivity")
class HomePatientRecordActivity :
    BaseMVPListActivity<HomePatientRecordPresenter, ActivityHomePatientRecordBinding>(),
    HomePatientRecordContract.View {

    private val adapter by lazy { SurveyAdapter() }
    @JvmField
    var title = ""
    @JvmField
    var patientId = ""
    /**
     * One-based page counter shared by refresh, load-more and success. Any value above 1 means the
     * incoming rows are appended.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before setTitleName, or title and patientId would still hold their empty
        // defaults.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun initAdapter() {
        adapter.setEmptyView(getEmptyView((recyclerView)))
        adapter.addChildClickViewIds(R.id.itemTvPackUp, R.id.itemTvAn)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemTvPackUp -> {   //收起
                    // The expanded flag is stored on the RecordEntity itself, so the redraw from
                    // notifyItemChanged shows the new state.
                    adapter.data[position].let {
                        (it as RecordEntity).isExpansion = false
                    }
                    adapter.notifyItemChanged(position)
                }
                R.id.itemTvAn -> {   //展开
                    adapter.data[position].let {
                        (it as RecordEntity).isExpansion = true
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun loadData() {
        presenter.patientRecord(page, patientId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so on the first load-more success sees page 2 and
        // appends.
        ++page
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun success(list: List<RecordEntity>) {
        rootRefresh.finish(list, adapter)
        // Page 1 replaces the list so that a refresh drops old rows. Later pages are added after
        // the existing ones.
        if (page > 1)
            adapter.addData(list)
        else
            adapter.setList(list)
    }

}
