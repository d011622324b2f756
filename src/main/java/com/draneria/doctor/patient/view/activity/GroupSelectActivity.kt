/*
 * Lets the user pick which patients a result covers, either by choosing one group, by picking
 * patients inside a group, or by selecting every patient. It loads the total patient list and the
 * group list through the presenter, and the presenter answers through the View callbacks below.
 * Every selection path clears and refills idList with patient ids and their source group. The
 * confirm button returns that selection, deduplicated, to the caller together with sendType. Route
 * extras must be injected before the title is set and before initAdapter reads groupId and
 * sendType.
 */
package com.draneria.doctor.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.GroupSelectContract
import com.draneria.doctor.patient.databinding.ActivityGroupSelectBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.entity.SelectEntity
import com.draneria.doctor.patient.presenter.GroupSelectPresenter
import com.draneria.doctor.patient.view.adapter.GroupSelectAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPListActivity

/**
 * @description 患者添加分组
 *
 */
@Route(path = RoutePath.Activity.groupSelect)
class GroupSelectActivity : BaseMVPListActivity<GroupSelectPresenter, ActivityGroupSelectBinding>(),
    GroupSelectContract.View {

    @JvmField
    var selectList: java.util.ArrayList<String>? = null

    /**
     * The current selection; each selection path replaces its ids and groupId, so it always
     * reflects the last choice made.
     */
    val idList = SelectEntity()
    /**
     * Filled by patientAllSuccess; selectAll copies it, so selecting all before that callback
     * arrives yields an empty id list.
     */
    private val allIdList: MutableList<String> = mutableListOf()

    @JvmField
    var groupId = ""

    /**
     * Set to 2 by selectAll when it reports a positive patient count, and reset to 1 by
     * patientSuccess; returned to the caller as PARAM_SEND_TYPE.
     */
    @JvmField
    var sendType = 1

    @JvmField
    var title = "修改分组"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run first, because setTitleName and initAdapter read the injected title, groupId
        // and sendType.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        // Seeds the selection from the ids passed in, tagged with the initial groupId; when
        // selectList is null or empty, idList.groupId stays as SelectEntity provides it.
        if (null != selectList && selectList!!.isNotEmpty()) {
            idList.list.addAll(selectList!!)
            idList.groupId = groupId
        }
        // Flips select-all, marks every row to match, then lets the presenter compute the count,
        // which comes back through selectAll(patientNumber).
        binding.flView.setOnClickListener {
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            adapter.sendType = if (binding.cbAll.isChecked) 2 else 1
            adapter.data.forEach {
                it.isSelect = binding.cbAll.isChecked
            }
            adapter.notifyDataSetChanged()
            presenter.selectAll(binding.cbAll.isChecked)
        }
        binding.tvConfirm.setOnClickListener {
            //去重
            val distinctList = ArrayList<String>(idList.list.distinct())
            // After a select-all, idList.groupId is "", so the caller receives an empty group id.
            setResult(Activity.RESULT_OK, intent(this) {
                putStringArrayListExtra(PARAM_ID_LIST, distinctList)
                putExtra(PARAM_SEND_TYPE, sendType)
                putExtra(PARAM_GROUP_ID, idList.groupId)
            })
            finish()
        }
    }

    override fun initListLayout(): View {
        return binding.root
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.flView)
        adapter.groupId = groupId
        adapter.sendType = sendType
        // The checkbox starts checked only when the activity is launched with sendType 2.
        binding.cbAll.isChecked = sendType == 2
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (binding.cbAll.isChecked) {
                // While select-all is on, tapping a row only turns select-all off and clears every
                // row; it does not select that row's group.
                binding.flView.performClick()
                return@setOnItemChildClickListener
            }
            val entity = adapter.getItem(position) as GroupListEntity
            // The presenter receives the full row list and reports back through selectAlone
            // (refreshed rows) and patientSuccess (the group's ids).
            presenter.selectAlone(entity, adapter.data.filterIsInstance<GroupListEntity>().toMutableList())
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as GroupListEntity
            selectLaunch.launch(intent(this, PatientSelectActivity::class.java) {
                putExtra("groupId", entity.id)
                if (groupId == entity.id) {
                    //初始数据
                    putStringArrayListExtra("selectList", selectList)
                } else {
                    //修改后的数据
                    putStringArrayListExtra("selectList", ArrayList<String>(idList.list.distinct()))
                }
            })
        }
    }

    private fun loadData() {
        presenter.patientAllList()  //获取总的人员数量
        presenter.getGroupList()    //获取分组列表
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun success(list: List<GroupListEntity>, patientAll: Int) {
        //初始分组在列表中时显示已选人数
        if (list.map { it.id }.contains(groupId)) {
            // Counts the raw selectList, so duplicates are counted: ["a","a"] shows 2.
            if (null != selectList && selectList!!.isNotEmpty()) binding.tvSelectNum.text =
                getString(R.string.patient_select_person).format(selectList!!.size.toString())
        }
        rootRefresh.finishRefresh()
        adapter.setList(list)
    }

    override fun patientSuccess(groudId: String, idList: MutableList<String>) {
        // Choosing a single group leaves select-all mode.
        sendType = 1
        adapter.sendType = sendType
        this.idList.list.clear()
        this.idList.list.addAll(idList)
        this.idList.groupId = groudId
        binding.tvSelectNum.text = getString(R.string.patient_select_person).format(idList.size.toString())
    }

    override fun patientAllSuccess(idList: MutableList<String>) {
        binding.tvAllNum.text = getString(R.string.patient_all_num).format(idList.size)
        allIdList.clear()
        allIdList.addAll(idList)
    }

    override fun selectAll(patientNumber: Int) {
        // For example, patientNumber 0 keeps sendType 1, but idList is still replaced with
        // allIdList and its groupId cleared.
        sendType = if (patientNumber > 0) 2 else 1
        adapter.sendType = if (patientNumber > 0) 2 else 1
        idList.list.clear()
        idList.list.addAll(allIdList)
        idList.groupId = ""
        binding.tvSelectNum.text = getString(R.string.patient_select_person).format(patientNumber.toString())
    }

    override fun selectAlone(list: List<GroupListEntity>) {
        adapter.setList(list)
    }

    private val selectLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Without a returned id list nothing changes. A missing groupId becomes "", so no
                // row matches and every row is deselected.
                val list = result.data?.getStringArrayListExtra(PARAM_ID_LIST) ?: return@registerForActivityResult
                val groupId = result.data?.getStringExtra("groupId") ?: ""
                binding.tvSelectNum.text = getString(R.string.patient_select_person).format(list.size.toString())
                adapter.data.forEach {
                    it.isSelect = it.id == groupId
                }
                adapter.notifyDataSetChanged()
                idList.list.clear()
                idList.list.addAll(list)
                idList.groupId = groupId
            }
        }

    companion object {
        const val PARAM_ID_LIST = "PARAM_ID_LIST"
        const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        const val PARAM_SEND_TYPE = "PARAM_SEND_TYPE"
    }

    private val adapter: GroupSelectAdapter by lazy { GroupSelectAdapter() }
}
