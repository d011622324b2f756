/*
 * Lists audit items for the status value given at construction, fetched by the presenter's
 * auditList with a page number. A row tap and the row's button both open AuditDetailActivity with
 * the item's id, status and checkStatus through an activity-result launcher. An OK result starts
 * an automatic refresh, which reloads page 1 and replaces the rows in success.
 */
package com.draneria.doctor.home.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AuditListContract
import com.draneria.doctor.home.databinding.FragmentAuditListBinding
import com.draneria.doctor.home.entity.AuditListEntity
import com.draneria.doctor.home.presenter.AuditListPresenter
import com.draneria.doctor.home.view.activity.AuditDetailActivity
import com.draneria.doctor.home.view.adapter.AuditListAdapter
import com.draneria.mvp.BaseMVPListFragment

/**
 * 审批列表
 */
class AuditListFragment(status: Int = 0) :
    BaseMVPListFragment<AuditListPresenter, FragmentAuditListBinding>(),
    AuditListContract.View {

    init { arguments = bundleOf("status" to status) }

    /** Read from the arguments, which the system hands back to a fragment that it recreates. */
    private val status get() = requireArguments().getInt("status")

    private var page = 1
    /**
     * The adapter is lazy, so status is read from the arguments on its first use in initAdapter,
     * after init has set them.
     */
    private val adapter: AuditListAdapter by lazy { AuditListAdapter(status) }
    /**
     * The launcher is registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val detailLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK)
                // autoRefresh waits 500 ms, shows the refresh header and triggers onRefresh, which
                // sets the page back to 1 before loading.
                rootRefresh.autoRefresh(500)
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }


    /**
     * 获取审批列表
     */
    private fun loadData() {
        presenter.auditList(page,status)
    }

    private fun initAdapter() {
        // With load-more off, the refresh layout does not call onLoadMore, so requests normally
        // use page 1.
        rootRefresh.setEnableLoadMore(false)
        adapter.addChildClickViewIds(R.id.itemBtn)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AuditListEntity
            when (view.id) {
                R.id.itemBtn -> {
                    activity?.run {
                        intent(this, AuditDetailActivity::class.java) {
                            putExtra("id", item.id)
                            putExtra("status", item.status)
                            putExtra("checkStatus", item.checkStatus)
                        }.run {
                            detailLaunch.launch(this)
                        }
                    }
                }
            }
        }
        // The empty view is set only while the fragment is attached to an activity, and it shows
        // when the list has no rows.
        activity?.let { adapter.setEmptyView(it.getEmptyView(recyclerView)) }
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as AuditListEntity
            activity?.run {
                intent(this, AuditDetailActivity::class.java) {
                    putExtra("id", item.id)
                    putExtra("status", item.status)
                    putExtra("checkStatus", item.checkStatus)
                }.run {
                    detailLaunch.launch(this)
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * After each refresh the page is 1, so the received list replaces the rows. The addData branch
     * runs only after onLoadMore has moved the page past 1.
     */
    override fun success(list: List<AuditListEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list)
        else adapter.setList(list)
    }

}
