/*
 * Lists education levels from the "education" dictionary and returns the tapped one to the caller.
 * initView sets up the list and loads it once, pull to refresh reloads it, and load more is off. A
 * tap sets RESULT_OK with the DictionaryEntity under "entity" and finishes.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.contract.SelectPositionContract
import com.draneria.doctor.mine.databinding.ActivitySelectPositionBinding
import com.draneria.doctor.mine.presenter.SelectPositionPresenter
import com.draneria.doctor.mine.view.adapter.SelectPositionAdapter
import com.draneria.mvp.BaseMVPListActivity

import io.reactivex.rxjava3.disposables.Disposable

class SelectEducationActivity : BaseMVPListActivity<SelectPositionPresenter, ActivitySelectPositionBinding>(), SelectPositionContract.View {

    private var page = 1
    private var pageSize = 20
    private val adapter: SelectPositionAdapter by lazy { SelectPositionAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择学历")
        initAdapter()
        // Loading runs here, since obtainData is empty.
        loadData()
    }

    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, i ->
            setResult(Activity.RESULT_OK, intent {
                putExtra("entity", adapter.getItem(i) as DictionaryEntity)
            })
            finish()
        }
    }


    override fun obtainData() {

    }

    override fun initListLayout(): View {
        return binding.root
    }

    private fun loadData() {
        // Only the list form of onSuccess fills the adapter. A failure leaves the current list in
        // place, and the single-entity callback does nothing.
        dictionaryData("education", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java) {
            override fun onSuccess(entity: List<DictionaryEntity>) {
                adapter.setList(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            // Stops the refresh indicator started by a pull once the request ends.
            override fun onFinishNetwork() {
                rootRefresh.finishRefresh()
            }

            override fun onSuccess(entity: DictionaryEntity) {

            }
        })
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * Presenter callback: passes the refresh layout, the list and the adapter to the base finish
     * helper, then replaces the adapter's items with the list.
     */
    override fun success(list: List<DictionaryEntity>) {
        finish(rootRefresh,list, adapter)
        adapter.setList(list)
    }
}
