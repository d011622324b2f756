/*
 * Shows a paged, searchable history of group-sent messages. page and the search box text together
 * decide each request to presenter.groupHistory. A search or a refresh resets page to 1, and load
 * more moves it forward. Each result arrives in success, which hands it to the shared finish
 * helper and then either replaces the list or appends to it. Tapping an entry opens
 * GroupSendActivity with that message's id.
 */
package com.draneria.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.GroupHistoryContract
import com.draneria.doctor.patient.databinding.ActivityGroupHistoryBinding
import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.doctor.patient.presenter.GroupHistoryPresenter
import com.draneria.doctor.patient.view.adapter.GroupHistoryAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPListActivity

/**
 * 历史群发消息
 *
 */
@Route(path = RoutePath.Activity.groupHistoryPath)
class GroupHistoryActivity : BaseMVPListActivity<GroupHistoryPresenter, ActivityGroupHistoryBinding>(),
    GroupHistoryContract.View {
    /**
     * Paging starts at 1. Only a page above 1 appends to the list; page 1 replaces it.
     */
    private var page = 1
    private val adapter by lazy { GroupHistoryAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.patient_group_send_history))
        initAdapter()
        loadData()
    }

    override fun obtainData() {
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search has to start from the first page, or its results would be appended
                // to the old ones.
                page = 1
                loadData()
                // Returning true consumes the search key, so the keyboard's default action is
                // skipped.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initAdapter() {
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { mAdapter, _, position ->
            val item = mAdapter.getItem(position) as GroupHistoryEntity
            startActivity(
                intent(this, GroupSendActivity::class.java) {
                    // The message is passed on by its id alone, under the "msgId" key.
                    putExtra("msgId", item.id)
                }
            )
        }
    }

    private fun loadData() {
        // The current search text goes with every request, so refreshing and loading more keep the
        // active filter.
        presenter.groupHistory(page, binding.editSearch.text.toString())
    }


    /**
     * 列表布局
     * @return View
     */
    override fun initListLayout(): View = binding.root


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request. For example, after page 2 loads, the next
        // load-more asks for page 3.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<GroupHistoryEntity>) {
        finish(rootRefresh, list, adapter)
        // For example, when page is 1 the list shows only the new rows; when page is 3 those rows
        // are added after the existing ones.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }
}
