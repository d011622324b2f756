/*
 * Lists entries page by page and lets the user either open an entry or attach selected items to
 * it. The refresh layout drives paging: onRefresh resets page to 1, onLoadMore increments it, and
 * success replaces or appends depending on page. For entries where isCanjia is not 1 and status is
 * 1, the row button opens a group selection route for a result. onActivityResult then sends the
 * entry id and the returned ids to presenter.add, and addSuccess goes back to page 1 and
 * refreshes. onResume also schedules a refresh each time the screen returns.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.SolicitationListContract
import com.draneria.doctor.home.databinding.ActivitySolicitationListBinding
import com.draneria.doctor.home.entity.SolicitationEntity
import com.draneria.doctor.home.presenter.SolicitationListPresenter
import com.draneria.doctor.home.view.adapter.SolicitationAdapter
import com.draneria.mvp.BaseMVPListActivity

class SolicitationListActivity : BaseMVPListActivity<SolicitationListPresenter, ActivitySolicitationListBinding>(), SolicitationListContract.View {

    /**
     * Starts at 1 for the first obtainData load, as refresh does; only pages above 1 append.
     */
    private var page = 1

    /**
     * Tag checked in onActivityResult to recognise the group selection result.
     */
    private val requestCode = 16
    /**
     * Adapter position of the row whose button started the selection; it is read back in
     * onActivityResult to pick the entry id.
     */
    private var position = 0
    private val adapter: SolicitationAdapter by lazy {
        SolicitationAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.home_menu_collect_title))
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.itemBtn)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemBtn) {
                val itemEntity = adapter.getItem(position) as SolicitationEntity
                // isCanjia == 1 opens the detail screen, passing this entry's id as the "id" extra
                // that the detail activity reads.
                if (itemEntity.isCanjia == 1) {
                    startActivity(intent(SolicitationDetailActivity::class.java) {
                        putExtra("id", itemEntity.id)
                    })
                } else {
                    //上传列表
                    this.position = position
                    // Other statuses only record the position and open nothing.
                    if (itemEntity.status == 1) {
                        ARouter.getInstance().build("/patient/groupSelectActivity")
                            .withString("title", "上传病例")
                            .navigation(this, requestCode)
                    }
                }
            }
        }
    }

    override fun initListLayout(): View {
        return binding.root
    }

    private fun loadData() {
        presenter?.list(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<SolicitationEntity>) {
        rootRefresh.finish(list, adapter)
        // Example: after two onLoadMore calls page is 3, so the result is appended; after
        // onRefresh page is 1 and the list is replaced.
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }

    override fun addSuccess() {
        page = 1
        rootRefresh.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Stops when data is null, the extra is absent or the list is empty, since the size
            // then defaults to 0.
            if ((data?.getStringArrayListExtra("PARAM_ID_LIST")?.size ?: 0) < 1) return
            // Example: returned ids ["12", "34"] are sent as "12,34"; a null entry id is sent as
            // an empty string.
            presenter?.add("${adapter.getItem(position).id ?: ""}", "${data!!.getStringArrayListExtra(
                "PARAM_ID_LIST")!!.toTypedArray().toMutableList().joinToString(",")}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh starts after a 500 ms delay on every resume, including the return from the
        // selection screen.
        rootRefresh.autoRefresh(500)
    }
}
