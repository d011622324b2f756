/*
 * Shows a paged list of patients in one group, optionally filtered by a name typed into the search
 * box. ARouter injection fills title, groupId and patientName from the launch intent in initView,
 * before obtainData makes the first load. Tapping a patient opens PatientDetailActivity with that
 * patient's id.
 */
package com.draneria.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.contract.GroupPersonContract
import com.draneria.doctor.patient.databinding.ActivityGroupPersonBinding
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.presenter.GroupPersonPresenter
import com.draneria.doctor.patient.view.adapter.GroupPersonAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPListActivity

@Route(path = RoutePath.Activity.groupPerson)
class GroupPersonActivity : BaseMVPListActivity<GroupPersonPresenter, ActivityGroupPersonBinding>(),
    GroupPersonContract.View {

    @JvmField
    var title: String? = null
    @JvmField
    var groupId: String? = null
    @JvmField
    var patientName: String? = null

    /**
     * A 1-based page number. It resets to 1 on refresh or search and goes up by one on load more.
     */
    private var page = 1
    private val adapter by lazy { GroupPersonAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before setTitleName and loadData, since both read the injected fields.
        ARouter.getInstance().inject(this)
        setTitleName(title ?: "默认分组")
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.editSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search text persists and filters every later load, including refreshes; a
                // new search starts again from page 1.
                patientName = v.text.toString()
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            false
        }
    }
    override fun initListLayout(): View {
        return binding.root
    }

    private fun initAdapter() {
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as GroupPatientEntity
            // The detail screen receives the patient's id under the "patientId" extra.
            startActivity(intent(PatientDetailActivity::class.java) {
                putExtra("patientId", bean.id)
            })
        }
    }

    private fun loadData() {
        // All three values are sent on every load, including a null groupId or patientName.
        presenter.getPatient(page, groupId, patientName)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<GroupPatientEntity>) {
        rootRefresh.finish(list, adapter)
        // Example: onLoadMore sets page to 2, and that result is appended. When page is 1, after a
        // refresh or search, the result replaces the list.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }
}
