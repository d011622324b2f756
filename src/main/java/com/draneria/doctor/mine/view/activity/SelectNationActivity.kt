/*
 * Shows a pick list of dictionary entries fetched under the "nation" key and returns the tapped
 * entry to the caller. initView binds the adapter and starts the first fetch, and pull-to-refresh
 * repeats it with load-more switched off. Results reach the adapter straight from the
 * dictionaryData callback, not through the presenter.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.databinding.ActivitySelectPositionBinding
import com.draneria.doctor.mine.presenter.SelectPositionPresenter
import com.draneria.doctor.mine.contract.SelectPositionContract
import com.draneria.doctor.mine.view.adapter.SelectPositionAdapter
import com.draneria.mvp.BaseMVPListActivity
import io.reactivex.rxjava3.disposables.Disposable

class SelectNationActivity :
    BaseMVPListActivity<SelectPositionPresenter, ActivitySelectPositionBinding>(),
    SelectPositionContract.View {

    private var page = 1
    private var pageSize = 20
    /**
     * Built on first access in initAdapter, so the list and every later fetch share this one
     * instance.
     */
    private val adapter by lazy {
        SelectPositionAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择民族")
        initAdapter()
        loadData()
    }

    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter
        // The lambda's adapter parameter shadows the field. The cast assumes every row is a
        // DictionaryEntity, and the caller must read it back under the "entity" key.
        adapter.setOnItemClickListener { adapter, view, position ->
            setResult(RESULT_OK, intent {
                putExtra("entity", adapter.getItem(position) as DictionaryEntity)
            })
            finish()
        }
    }

    private fun loadData() {
        dictionaryData("nation", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java) {

            // The refresh indicator is stopped here once the request ends, whatever its outcome.
            override fun onFinishNetwork() {
                rootRefresh.finishRefresh()
            }

            override fun onStartNetwork(disposable: Disposable) = Unit

            override fun onSuccess(entity: DictionaryEntity) = Unit

            // setList replaces the rows on each success, so a refresh never stacks old and new
            // entries.
            override fun onSuccess(entity: MutableList<DictionaryEntity>) {
                adapter.setList(entity)
            }

            // On failure the list keeps its previous rows, and only onFinishNetwork reacts.
            override fun onFailure(message: String) = Unit


        })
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
     * Contract callback: the finish helper gets the refresh layout, list and adapter before
     * setList swaps in the rows.
     */
    override fun success(list: List<DictionaryEntity>) {
        finish(rootRefresh, list, adapter)
        adapter.setList(list)
    }

    override fun obtainData() = Unit


}
