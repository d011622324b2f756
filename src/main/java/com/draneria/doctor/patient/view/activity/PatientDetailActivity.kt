/*
 * Shows one patient's details and records and lets the doctor change the patient's groups and
 * note. initView injects the routed patientId, sets up the record list and asks the presenter for
 * the profile and the records. The presenter replies through success and recordSuccess, which fill
 * the header views and the list. The group and note rows open picker screens for a result, and
 * each result goes back to the presenter with the same patientId.
 */
package com.draneria.doctor.patient.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.PatientDetailContract
import com.draneria.doctor.patient.databinding.ActivityPatientDetailBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.entity.PatientEntity
import com.draneria.doctor.patient.presenter.PatientDetailPresenter
import com.draneria.doctor.patient.view.adapter.SurveyAdapter
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPActivity
import me.jessyan.autosize.AutoSize

@Route(path = RoutePath.Activity.patientDetailPath)
class PatientDetailActivity :
    BaseMVPActivity<PatientDetailPresenter, ActivityPatientDetailBinding>(),
    PatientDetailContract.View {

    /**
     * ARouter fills this from the "patientId" extra during initView. If the extra is absent it
     * stays an empty string, and every presenter call still sends it as is.
     */
    @JvmField
    @Autowired
    var patientId = ""

    private val groupLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            // A result without a "json" extra ends the callback, so no group change is sent.
            val json = it?.data?.getStringExtra("json") ?: return@registerForActivityResult
            val list = JSONArray.parseArray(json, GroupListEntity::class.java)
            // Picked groups with ids 3 and 7 become "3,7". A null id adds an empty segment, so ids
            // 3 and null give "3,".
            val groupIds = list.joinToString(",") {
                it.id.orEmpty()
            }
            presenter.changeGroup(groupIds, patientId)
        }
    }

    private val nodeLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            // The note screen returns its text under "content". If that extra is missing, nothing
            // is changed.
            val content = it?.data?.getStringExtra("content") ?: return@registerForActivityResult
            presenter.changeNode(patientId, content)
        }
    }

    private val adapter by lazy {
        SurveyAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must come before loadData, because loadData reads patientId.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.patient_detail_title))
        initAdapter()
        loadData()
    }

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.viewClickGroup -> groupLaunch.launch(intent(GroupChangeActivity::class.java) {
                putExtra("selectType", false)
            })
            binding.viewClickNode -> nodeLaunch.launch(intent(NodeChangeActivity::class.java) {
                // The current note text is passed to the editor. When the remark was empty, this
                // is the placeholder prompt shown in tvNode.
                putExtra("content", binding.tvNode.text.toString())
            })
            binding.tvRecordMore -> {
                ARouter.getInstance().build("/home/homePatientRecordActivity")
                    .withString("title", "患者详情")
                    .withString("patientId", patientId)
                    .navigation(this)
            }
        }
    }

    override fun obtainData() {
        // One shared listener serves all three views and tells them apart by comparing the clicked
        // view with each binding view.
        binding.viewClickGroup.setOnClickListener(onClickListener)
        binding.viewClickNode.setOnClickListener(onClickListener)
        binding.tvRecordMore.setOnClickListener(onClickListener)
    }

    private fun initAdapter() {
        // Refresh and load-more are both off, so the list only changes when recordSuccess delivers
        // records.
        binding.rootRefresh.setEnableRefresh(false)
        binding.rootRefresh.setEnableLoadMore(false)
        // Child views must be registered here, or the child click listener below never fires for
        // them.
        adapter.addChildClickViewIds(R.id.itemTvPackUp, R.id.itemTvAn)
        binding.rvInfo.adapter = adapter

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemTvPackUp -> {
                    (adapter.data[position] as RecordEntity).isExpansion = false
                    adapter.notifyItemChanged(position)
                }
                R.id.itemTvAn -> {
                    (adapter.data[position] as RecordEntity).isExpansion = true
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun loadData() {
        presenter.patientDetail(patientId)
        presenter.patientRecord(patientId)
    }

    override fun onResume() {
        super.onResume()
        // Density conversion is applied again on each resume, after the base class has run its own
        // onResume.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    override fun success(entity: PatientEntity) {
        binding.tvName.text = entity.name
        binding.tvSex.text = entity.sex.sex()
        binding.tvAge.text = entity.birthday.age()
        binding.tvGroup.text = entity.groupName
        // The patient's group ids are kept as a tag on tvGroup, beside the displayed name.
        binding.tvGroup.setTag(R.id.tag_view_content_id, entity.groupIds)
        binding.tvNode.text = entity.remark.let {
            // A null or empty remark shows the "修改备注" prompt instead of blank text.
            if (it.isNullOrEmpty()) {
                "修改备注"
            } else {
                it
            }
        }
    }

    override fun recordSuccess(list: List<RecordEntity>) {
        // setList replaces the whole list, so repeated record loads do not add duplicate rows.
        adapter.setList(list)
    }
}
