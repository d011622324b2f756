/*
 * Lists patients, each with a checkbox, and has a select-all control that ticks or unticks every
 * row. The flView click in obtainData flips the cbAll checkbox, records the result in
 * isSelectType, copies that checked state into every adapter row and redraws the list. The list
 * reuses GroupSelectAdapter with load-more turned off. The presenter callbacks and refresh
 * handlers leave the screen's state unchanged.
 */
package com.draneria.doctor.patient.view.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.GroupChooseContract
import com.draneria.doctor.patient.databinding.ActivityGroupSelectBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.presenter.GroupChoosePresenter
import com.draneria.doctor.patient.view.adapter.GroupSelectAdapter
import com.draneria.mvp.BaseMVPListActivity

/**
 *
 * 选择患者
 *
 */
class GroupChooseActivity : BaseMVPListActivity<GroupChoosePresenter, ActivityGroupSelectBinding>(),
    GroupChooseContract.View {

    /**
     * 是否选择所有
     */
    private var isSelectType = 0

    /**
     * Keyed by String, each key holding a list of GroupPatientEntity.
     */
    private val radioList: MutableMap<String, MutableList<GroupPatientEntity>> = mutableMapOf()
    private val allList: MutableList<GroupPatientEntity> = mutableListOf()

    private val adapter by lazy { GroupSelectAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        setTitleName("选择患者")
        initAdapter()
    }


    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        adapter.addChildClickViewIds(R.id.flView)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->

        }
        adapter.setOnItemClickListener { mAdapter, view, position ->

        }
    }


    override fun obtainData() {
        binding.flView.setOnClickListener {
            // The checkbox is flipped by hand and then read back. For example, if it was
            // unchecked, it becomes checked, isSelectType becomes 1 and every row is marked
            // selected.
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            if (binding.cbAll.isChecked) {
                isSelectType = 1
            } else {
                isSelectType = 0
            }
            // Every row gets the same state as cbAll, so rows ticked one by one are overwritten.
            for (data in adapter.data) {
                data.isSelect = binding.cbAll.isChecked
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData(page: Int) {

    }

    override fun getGroupList(entity: List<GroupListEntity>) {
    }

    override fun getGroupPatient(list: List<GroupPatientEntity>) {
    }

    override fun patientAllList(entity: List<GroupPatientEntity>) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }


}
