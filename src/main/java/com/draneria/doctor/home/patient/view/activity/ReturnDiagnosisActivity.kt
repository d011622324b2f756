/*
 * Lets the user pick one return-diagnosis reason from a dictionary list and hands it back to the
 * caller as an activity result. initView sets the title and wires the adapter. obtainData loads
 * the list and binds the submit button. Taps on a row or on its flView child toggle a selection
 * flag kept on the DictionaryEntity items, and submit reads that flag back.
 */
package com.draneria.doctor.home.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityReturnDiagnosisBinding
import com.draneria.doctor.home.patient.contract.ReturnDiagnosisContract
import com.draneria.doctor.home.patient.presenter.ReturnDiagnosisPresenter
import com.draneria.doctor.home.patient.view.activity.adapter.ReturnDiagnosisAdapter
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show

class ReturnDiagnosisActivity :
    BaseMVPListActivity<ReturnDiagnosisPresenter, ActivityReturnDiagnosisBinding>(),
    ReturnDiagnosisContract.View {

    private val adapter by lazy { ReturnDiagnosisAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val titleName = getString(R.string.home_return_diagnosis)
        setTitleName(titleName)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.tvSubmit.setOnClickListener {
            // the last selected item wins
            val entity = adapter.data.fold<DictionaryEntity, DictionaryEntity?>(null) { acc, it ->
                if (it.isSelect) it else acc
            }
            // If no row was tapped, or the last tap cleared the selection, a prompt is shown and
            // the screen stays open.
            if (entity == null) {
                "请选择退诊原因".show()
                return@setOnClickListener
            }
            // The chosen entity is returned under the "entity" extra together with RESULT_OK.
            val resultIntent = intent {
                putExtra("entity", entity)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun initAdapter() {
        // getList takes no page, so load-more is switched off and only refresh reloads the list.
        rootRefresh.setEnableLoadMore(false)
        adapter.addChildClickViewIds(R.id.flView)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data.filterIsInstance<DictionaryEntity>()
            val entity = adapter.getItem(position) as DictionaryEntity
            // Keeps at most one row selected: the tapped row flips and every other row clears.
            // With B selected, tapping A leaves only A selected, and tapping A again leaves none.
            list.forEach {
                if (entity.id == it.id) {
                    it.isSelect = !it.isSelect
                } else {
                    it.isSelect = false
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Same toggle as the row click, for taps on flView.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val list = adapter.data.filterIsInstance<DictionaryEntity>()
            val entity = adapter.getItem(position) as DictionaryEntity
            list.forEach {
                if (entity.id == it.id) {
                    it.isSelect = !it.isSelect
                } else {
                    it.isSelect = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        presenter.getList()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun success(list: List<DictionaryEntity>) {
        // Only the refresh state needs finishing because load-more is disabled.
        rootRefresh.finishRefresh()
        adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
