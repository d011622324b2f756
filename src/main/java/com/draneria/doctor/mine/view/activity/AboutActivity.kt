/*
 * Shows the help entries in a refreshable list and opens the chosen entry's rich-text page.
 * initView sets the title and wires the adapter, then obtainData and pull-to-refresh both ask the
 * presenter for the list. The presenter returns the list through success, which fills the adapter
 * and ends the refresh.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.AboutContract
import com.draneria.doctor.mine.databinding.ActivityAboutBinding
import com.draneria.doctor.mine.entity.HelpEntity
import com.draneria.doctor.mine.presenter.AboutPresenter
import com.draneria.doctor.mine.view.adapter.QuickAdapter
import com.draneria.mvp.BaseMVPListActivity

/**
 * 帮助中心
 */
class AboutActivity :
    BaseMVPListActivity<AboutPresenter, ActivityAboutBinding>(), AboutContract.View {
    private val adapter by lazy { QuickAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.mine_icon_help))
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun initAdapter() {
        // The empty view appears whenever success delivers an empty list.
        adapter.setEmptyView(activity.getEmptyView(recyclerView))
        recyclerView.adapter = adapter
        // The whole list comes in one request, so load-more is switched off and onLoadMore does
        // nothing.
        rootRefresh.setEnableLoadMore(false)
        adapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as HelpEntity
            startActivity(intent(RichTextActivity::class.java) {
                // A null id is passed as an empty string, so the page still opens.
                putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_HELP, entity.id ?: ""))
            })
        }
    }

    private fun loadData() {
        presenter.helpList()
    }

    override fun initListLayout(): View = binding.root


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun success(list: List<HelpEntity>) {
        adapter.setList(list)
        // Both the first load and pull-to-refresh end here, so this stops the spinner in either
        // case.
        rootRefresh.finishRefresh()
    }

}
