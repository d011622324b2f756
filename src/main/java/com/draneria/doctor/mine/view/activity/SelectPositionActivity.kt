/*
 * Shows a pick list of dictionary entries loaded through SelectPositionPresenter and returns the
 * tapped entry to the caller. loadData calls presenter.getPosition on start and on each
 * pull-to-refresh, and the result comes back in success. Load-more is disabled, so only refresh
 * gestures trigger another request.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.ActivitySelectPositionBinding
import com.draneria.doctor.mine.presenter.SelectPositionPresenter
import com.draneria.doctor.mine.contract.SelectPositionContract
import com.draneria.doctor.mine.view.adapter.SelectPositionAdapter
import com.draneria.mvp.BaseMVPListActivity

class SelectPositionActivity :
    BaseMVPListActivity<SelectPositionPresenter, ActivitySelectPositionBinding>(),
    SelectPositionContract.View {

    private var page = 1
    private var pageSize = 20
    private val adapter by lazy {
        SelectPositionAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.mine_select_position))
        initAdapter()
        loadData()
    }

    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter
        // Ends with RESULT_OK and the chosen entry under "entity", so callers must read that same
        // extra. The cast assumes every row is a DictionaryEntity.
        adapter.setOnItemClickListener { adapter, view, position ->
            setResult(RESULT_OK, intent {
                putExtra("entity", adapter.getItem(position) as DictionaryEntity)
            })
            finish()
        }
    }

    private fun loadData() {
        presenter.getPosition()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Reached after getPosition completes. finish(rootRefresh, list, adapter) runs first, then
     * setList replaces the rows so a refresh never duplicates them.
     */
    override fun success(list: List<DictionaryEntity>) {
        finish(rootRefresh, list, adapter)
        adapter.setList(list)
    }

    override fun obtainData() = Unit


}
