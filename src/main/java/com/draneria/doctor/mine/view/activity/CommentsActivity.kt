/*
 * Paged list of evaluations with a reply action on each item. The page counter drives every
 * request: refresh and a successful reply reset it to 1, load-more increments it, and success
 * either replaces or appends the adapter's data depending on whether the page is the first.
 * Tapping an item's reply view opens an input dialog whose text is sent to the presenter with that
 * item's id.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.CommentsContract
import com.draneria.doctor.mine.databinding.ActivityCommentsBinding
import com.draneria.doctor.mine.entity.EvaluationListEntity
import com.draneria.doctor.mine.presenter.CommentsPresenter
import com.draneria.doctor.mine.view.adapter.CommentsAdapter
import com.draneria.mvp.BaseMVPListActivity

class CommentsActivity : BaseMVPListActivity<CommentsPresenter, ActivityCommentsBinding>(), CommentsContract.View {

    /**
     * 1-based number of the most recently requested page.
     */
    private var page = 1
    private val adapter: CommentsAdapter by lazy { CommentsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.mine_comments))
        binding.tvSatisfaction.text =
            String.format(getString(R.string.mine_evaluate_value), SPUtil.getUserInfoEntity()?.goodRate)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun initAdapter() {
        adapter.setEmptyView(getEmptyView(this, recyclerView))
        // Registering the reply view id is what makes the child click listener below fire for it.
        adapter.addChildClickViewIds(R.id.itemTvReply)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemTvReply) {
                (adapter.getItem(position) as EvaluationListEntity).run {
                    MaterialDialog(this@CommentsActivity).show {
                        title(text = "回复评论")
                        input(callback = { _, text ->
                            presenter.addReply(text.toString(), this@run.id ?: "")
                        })
                        positiveButton(text = "确定")
                        negativeButton(click = { it.dismiss() })
                    }
                }
            }
        }
    }

    private fun loadData() {
        presenter.evaluationList(page)
    }

    override fun initListLayout(): View = binding.root

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter moves forward before loading, so the success callback sees page > 1 and
        // appends.
        page += 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<EvaluationListEntity>) {
        finish(rootRefresh, list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun addSuccess() {
        // Reloading from page 1 replaces the whole list after a reply is added.
        page = 1
        loadData()
    }

}
