/*
 * Shows a paged, searchable patient list, lets the user tick patients, and returns the ticked ids
 * as the activity result. ARouter fills selectList and groupId before the adapter is set up.
 * loadData asks the presenter for the current page, group and name filter, and success either
 * replaces or extends the adapter's data. Each entity's isSelect flag holds the selection, and
 * number holds the count shown in tvSelectNum.
 */
package com.draneria.doctor.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.SelectPatientContract
import com.draneria.doctor.patient.databinding.ActivityPatientSelectBinding
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.presenter.SelectPatientPresenter
import com.draneria.doctor.patient.view.adapter.PatientSelectAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPListActivity

/**
 * 患者列表
 */
@Route(path = RoutePath.Activity.patientSelectPath)
class PatientSelectActivity :
    BaseMVPListActivity<SelectPatientPresenter, ActivityPatientSelectBinding>(),
    SelectPatientContract.View {
    /**
     * Route argument; initAdapter copies it into adapter.selectList only when it is non-empty.
     */
    @Autowired
    @JvmField
    var selectList: ArrayList<String>? = null

    @Autowired
    @JvmField
    var groupId: String? = null

    /**
     * Count shown in tvSelectNum; clickItem moves it by one, and the select-all toggle sets it to
     * the loaded row count or 0.
     */
    private var number = 0

    private var patientName = ""

    /**
     * 1-based page index. Refresh and search reset it to 1, load-more increments it, and success
     * checks it to choose between replacing and appending rows.
     */
    private var page = 1
    private val adapter by lazy { PatientSelectAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before initAdapter, which reads the injected selectList.
        ARouter.getInstance().inject(this@PatientSelectActivity)
        setTitleName(getString(R.string.patient_patient_select))
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.editSearch.setOnEditorActionListener { textView, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                // Typing a name and pressing search reloads with that name as the filter, from
                // page 1.
                patientName = textView.text.toString()
                page = 1
                loadData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Select-all toggle: flips cbAll and gives every loaded row the same isSelect value. With
        // 20 rows loaded and the box now checked, number becomes 20; unchecking sets it to 0.
        binding.flView.setOnClickListener {
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            adapter.selectList.clear()
            val list = adapter.data.map {
                it.isSelect = binding.cbAll.isChecked
                it
            }
            number = if (binding.cbAll.isChecked) {
                list.size
            } else {
                0
            }
            binding.tvSelectNum.text =
                String.format(getString(R.string.patient_select_person), number.toString())
            adapter.setList(list)
        }
        binding.tvConfirm.setOnClickListener {
            // Ids come from every loaded row whose isSelect is set; rows on pages not yet loaded
            // are not included.
            val list = adapter.data.filter { it.isSelect }.map { it.id }
            setResult(Activity.RESULT_OK, intent(this) {
                putStringArrayListExtra(PARAM_ID_LIST, ArrayList(list))
                putExtra(PARAM_GROUP_ID, groupId)
            })
            finish()
        }

    }

    private fun initAdapter() {
        // Clicks on the flView child and on the whole row both go to clickItem.
        adapter.addChildClickViewIds(R.id.flView)
        if (selectList?.isNotEmpty() == true) {
            adapter.selectList.clear()
            selectList?.let { adapter.selectList.addAll(it) }
        }
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            clickItem(position)
        }
        adapter.setOnItemClickListener { _, _, position ->
            clickItem(position)
        }
    }

    /**
     * Turns select-all off and empties adapter.selectList, then toggles this row's flag and moves
     * number by one to match: selecting a row takes 3 to 4, deselecting takes 3 to 2.
     */
    private fun clickItem(position: Int) {
        if (binding.cbAll.isChecked) {
            binding.cbAll.isChecked = false
        }
        if (adapter.selectList.isNotEmpty()) {
            adapter.selectList.clear()
        }
        adapter.getItem(position).isSelect = !adapter.getItem(position).isSelect
        if (adapter.getItem(position).isSelect) {
            number++
        } else {
            number--
        }
        binding.tvSelectNum.text =
            String.format(getString(R.string.patient_select_person), number.toString())
        // Redraws only the changed row.
        adapter.notifyItemChanged(position)
    }

    private fun loadData() {
        presenter.getPatient(page, groupId, patientName)
    }

    override fun initListLayout(): View = binding.root

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    companion object {
        const val PARAM_ID_LIST = "PARAM_ID_LIST"
        const val PARAM_GROUP_ID = "groupId"
    }

    override fun success(list: List<GroupPatientEntity>) {
        finish(rootRefresh, list, adapter)
        // Page 1, from a refresh or a search, replaces the list; later pages append to it.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        // Shows how many patients are listed, across the pages loaded so far.
        binding.tvAllNum.text = String.format(getString(R.string.patient_all_num), adapter.data.size)

    }
}
