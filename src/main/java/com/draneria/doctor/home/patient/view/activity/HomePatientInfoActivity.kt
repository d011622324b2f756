/*
 * Shows one patient's details for the order in orderId, lets the doctor change the patient's group
 * and note, and opens related screens. initView injects the extras, sets the title and attaches
 * the image and record adapters. obtainData asks the presenter for the card detail. The presenter
 * calls back success with the detail, and initViewData then fills the views, keeps the entity and
 * asks for the patient's records, which arrive in recordSuccess. The group and note screens are
 * opened for a result, and onActivityResult sends the chosen value to the presenter along with the
 * patientId saved on tvName's tag and orderId.
 */
package com.draneria.doctor.home.patient.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityHomePatientInfoBinding
import com.draneria.doctor.home.entity.GroupListEntity
import com.draneria.doctor.home.entity.HomePatientInfoEntity
import com.draneria.doctor.home.patient.contract.HomePatientInfoContract
import com.draneria.doctor.home.patient.presenter.HomePatientInfoPresenter
import com.draneria.doctor.home.patient.view.activity.adapter.DrugAdapter
import com.draneria.doctor.home.patient.view.activity.adapter.ImgAdapter
import com.draneria.doctor.home.patient.view.activity.adapter.RecordAdapter
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 患者信息
 */
class HomePatientInfoActivity : BaseMVPActivity<HomePatientInfoPresenter, ActivityHomePatientInfoBinding>(),
    HomePatientInfoContract.View {

    // Filled from the intent extras by HomePatientInfoActivity$$ARouter$$Autowired
    @JvmField
    var title: String = ""

    @JvmField
    var orderId  :String = ""

    /**
     * This stays null until success delivers the detail, so tapping "more" before then passes a
     * null patientId.
     */
    var entity: HomePatientInfoEntity? = null

    private val imgAdapter: ImgAdapter by lazy {
        ImgAdapter()
    }

    private val drugAdapter: DrugAdapter by lazy {
        DrugAdapter()
    }

    private val recordAdapter: RecordAdapter by lazy {
        RecordAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection fills title and orderId from the extras, so it must come before setTitleName
        // reads title.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initImgAdapter()
        initRecordAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.includePatientInfo.viewClickGroup.setOnClickListener(onClickListener)
        binding.includePatientInfo.viewClickNode.setOnClickListener(onClickListener)
        binding.includeMedicalInfo.tvToView.setOnClickListener(onClickListener)
        binding.includeRecord.tvMore.setOnClickListener(onClickListener)
    }

    private fun initViewData(entity:HomePatientInfoEntity) {
        this.entity = entity
        binding.includePatientInfo.tvName.text = entity.patientName
        // The patientId is kept here because onActivityResult reads it back and casts it to
        // String. That read depends on this tag having been set, and null is stored as "".
        binding.includePatientInfo.tvName.setTag(R.id.tag_view_content_id, entity.patientId ?: "")
        binding.includePatientInfo.tvAge.text = entity.birthday?.age()
        // Only "1" shows 男. Any other value, including null, shows 女.
        binding.includePatientInfo.tvSex.text = if(entity.sex == "1") "男" else "女"
        binding.includePatientInfo.tvGroup.text = if(entity.groupName.isNullOrEmpty())"默认分组" else entity.groupName
        // When the remark is empty, the placeholder text shown here is also what the note screen
        // receives as its "content".
        binding.includePatientInfo.tvNode.text = if(entity.remark.isNullOrEmpty())"修改备注" else entity.remark

        binding.includePatientDescribe.tvDescribe.text = entity.conditions


        binding.includePatientDoctor.root.visibility = View.GONE

        binding.includePatientTaboo.tvHistory.text = "既往史：${entity.historyContent ?: "无"}"
        binding.includePatientTaboo.tvHistory2.text = "过敏史：${entity.allergyContent ?: "无"}"
        binding.includePatientTaboo.tvHistory3.text = "是否吸烟：${if (entity.isSmoking == true) "有" else "无"}"
        binding.includePatientTaboo.tvHistory4.text = "是否喝酒：${if (entity.isDrink == true) "有" else "无"}"
        binding.includePatientTaboo.tvHistory5.text = "是否有高血压：${if (entity.isFeritin == true) "有" else "无"}"
        binding.includePatientTaboo.tvHistory6.text = "是否血脂异常：${if (entity.isDislipidemia == true) "有" else "无"}"
        binding.includePatientTaboo.tvHistory7.text = "是否有糖尿病：${if (entity.isDiabetes != true) "无" else "有"}"
        binding.includePatientTaboo.tvHistory8.text = "疾病家族史：${entity.familyhis ?: "无"}"
        binding.includePatientTaboo.tvResidue.text = "生育状态及计划：${entity.birthContent ?: "无"}"

        // If parsing gives null, the block is skipped and the image section keeps its visibility.
        // An empty array hides the section.
        JSON.parseArray(entity.images, JSONObject::class.java)?.apply {
            if (this.size > 0) {
                imgAdapter.setList(this)
            } else {
                binding.includeImg.root.visibility = View.GONE
            }
        }

        // Records are requested only here because the patientId comes from the loaded detail. The
        // request is sent with "" when the patientId is null.
        presenter.patientRecord(entity.patientId ?: "")
    }

    private fun initImgAdapter() {
        binding.includeImg.rvImg.adapter = imgAdapter
        // Opens the picture viewer with the "url" of every JSONObject item and with the tapped
        // position i as the starting index.
        imgAdapter.setOnItemClickListener { adapter, view, i ->
            val list = adapter.data.mapNotNull { it as? JSONObject }
            startActivity(intent(PictureActivity::class.java) {
                putExtras(PictureActivity.getParams(list.map { PictureEntity(it.getString("url")) }.toMutableList(), i))
            })
        }
    }

    private fun initRecordAdapter() {
        binding.includeRecord.rvRecord.adapter = recordAdapter
    }

    private fun loadData(){
        presenter.getApiConCardDetail(orderId)

    }

    private val requestCode = 1
    /**
     * 1 shl 1 = 2 and 1 shl 2 = 4, so the two request codes differ and onActivityResult can tell
     * the results apart.
     */
    private val groupChangeCode = requestCode.shl(1)
    private val nodeChangeCode = requestCode.shl(2)
    private val onClickListener = View.OnClickListener {
        // The clicked view is matched against the bound views, and other views do nothing.
        when (it) {
            binding.includePatientInfo.viewClickGroup -> {
                ARouter.getInstance().build("/patient/groupChangeActivity")
                    .withBoolean("selectType", false)
                    .navigation(this, groupChangeCode)
            }
            binding.includePatientInfo.viewClickNode -> {
                ARouter.getInstance().build("/patient/nodeChangeActivity")
                    .withString("content", binding.includePatientInfo.tvNode.text.toString())
                    .navigation(this, nodeChangeCode)
            }
            binding.includeMedicalInfo.tvToView -> {
                startActivity(intent(HomePatientRecipeActivity::class.java))
            }
            binding.includeRecord.tvMore -> {
                startActivity(intent(HomePatientRecordActivity::class.java) {
                    putExtra("title", getString(R.string.home_patient_doctor_info))
                    putExtra("patientId", entity?.patientId)
                })
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that were cancelled or that carry no data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                groupChangeCode -> {
                    val entity = JSONArray.parseArray(
                        data.getStringExtra("json"), GroupListEntity::class.java
                    )
                    // The ids of the chosen groups are joined with commas, and a null id becomes
                    // empty. For example, ids "3", null and "7" give "3,,7".
                    presenter.changeGroup(entity.joinToString(",") { e ->
                        e.id ?: ""
                    }, binding.includePatientInfo.tvName.getTag(R.id.tag_view_content_id) as String,orderId)
                }
                nodeChangeCode -> {
                    // If the note screen returns no "content", nothing is sent to the presenter.
                    val node = data.getStringExtra("content") ?: return
                    presenter.changeNode(binding.includePatientInfo.tvName.getTag(R.id.tag_view_content_id) as String, node,orderId)
                }
            }
        }
    }

    override fun success(entity: HomePatientInfoEntity) {
        initViewData(entity)
    }

    override fun recordSuccess(list: List<RecordEntity>) {
        this.recordAdapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A null error message shows nothing.
        errorMsg?.show()
    }
}
