/*
 * Lists audit records of one status and opens a detail screen when a record or its button is
 * tapped. Requests pass the current page and status to the presenter, and success fills the
 * adapter. The page counter, set to 1 by refresh and raised by load-more, decides whether results
 * replace or extend the list. A detail screen that returns RESULT_OK triggers a new refresh.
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
import com.draneria.doctor.home.presenter.RecordListPresenter
import com.draneria.doctor.home.view.activity.RecordDetailActivity
import com.draneria.doctor.home.view.adapter.AuditListAdapter
import com.draneria.mvp.BaseMVPListFragment

/**
 * The status is fixed when the fragment is built and is passed both to the adapter and to every
 * list request. It is kept in the arguments, which the system hands back to a fragment that it
 * recreates.
 */
class RecordListFragment(
    status: Int = 0
) : BaseMVPListFragment<RecordListPresenter, FragmentAuditListBinding>(),
    AuditListContract.View {

    /**
     * Runs during construction, so the status getter always finds arguments on a freshly built
     * fragment.
     */
    init { arguments = bundleOf("status" to status) }

    private val status get() = requireArguments().getInt("status")

    private var page = 1
    private val adapter: AuditListAdapter by lazy { AuditListAdapter(status) }
    /**
     * Registered as a field so the launcher exists before the fragment is created, as the Activity
     * Result API requires.
     */
    private val detailLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            rootRefresh.autoRefresh(500)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.auditList(page, status)
    }

    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        // The button must be registered here for the child click listener below to receive its
        // taps.
        adapter.addChildClickViewIds(R.id.itemBtn)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AuditListEntity
            when (view.getId()) {
                R.id.itemBtn -> {
                    // Uses the same extras as the whole-item click below, so the detail screen
                    // gets identical input either way.
                    detailLaunch.launch(intent<RecordDetailActivity>(activity){
                        putExtra("id", item.id)
                        putExtra("status", item.status)
                        putExtra("checkStatus", item.checkStatus)
                    })
                }
            }
        }
        adapter.setEmptyView(recyclerView.getEmptyView(activity))
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AuditListEntity
            detailLaunch.launch(intent<RecordDetailActivity>(activity){
                putExtra("id", item.id)
                putExtra("status", item.status)
                putExtra("checkStatus", item.checkStatus)
            })

        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page, so the following success appends rather than replaces.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<AuditListEntity>) {
        rootRefresh.finish(list, adapter)
        // Page 1 replaces the rows and a higher page appends, so three responses of 10 rows each
        // leave 30 rows shown.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }
}
