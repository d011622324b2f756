/*
 * Runs a screen for editing a prescription template: it reads its route extras, asks the presenter
 * for the template's detail, and fills the name field, the diagnosis field and the drug list from
 * the reply. Drugs picked on another screen come back through activity-result callbacks and are
 * added to the list, or replace rows with the same skuId. The diagnosis codes are kept as a view
 * tag on editContent under R.id.tag_view_content_id, which initViewData and the selection callback
 * write and save reads. Saving passes the fields and the adapter's rows to the presenter, and
 * success returns RESULT_OK and closes the screen.
 */
package com.draneria.doctor.home.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.TemplateAddContract
import com.draneria.doctor.home.databinding.ActivityTemplateAddBinding
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.entity.params.ParamDrugCommon
import com.draneria.doctor.home.presenter.TemplateAddPresenter
import com.draneria.doctor.home.view.adapter.TemplateDetailAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class TemplateEditActivity  : BaseMVPActivity<TemplateAddPresenter, ActivityTemplateAddBinding>(), TemplateAddContract.View {
    @JvmField
    var templateId : String? = null

    @JvmField
    var type = 1

    private val adapter by lazy { TemplateDetailAdapter() }

    /**
     * Launchers are created as field initializers so they are registered before the activity is
     * started, which the Activity Result API requires.
     */
    private val drugLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Both extras are required; if either is missing, the result is dropped and the list
            // is left as it was.
            val paramDrugCommon = it.data?.getParcelableExtra<ParamDrugCommon>("paramDrugCommon") ?: return@registerForActivityResult
            val drugListEntity = it.data?.getParcelableExtra<DrugListEntity>("drugListEntity") ?: return@registerForActivityResult
            // The new row's total is count turned to text and parsed, so a count whose text is not
            // a plain integer, such as "2.0", makes toInt throw.
            adapter.addData(
                TemplateListEntity.Info(
                    frequency = paramDrugCommon.frequency,
                    frequencyId = paramDrugCommon.frequencyId,
                    sgDosage = paramDrugCommon.singleDosage,
                    sgDosageUnit = paramDrugCommon.singleDunit,
                    sgDosageUnitId = paramDrugCommon.singleDunitId,
                    skuId = paramDrugCommon.skuId,
                    usagedId = paramDrugCommon.usageId,
                    usageId = paramDrugCommon.usageId,
                    usaged = paramDrugCommon.usageValue,
                    shopName =  drugListEntity.shopName,
                    skuName = drugListEntity.name,
                    specs = drugListEntity.specs,
                    total = paramDrugCommon.count.toString().toInt()
                )
            )
        }
    }

    private val changeDrugLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val paramDrugCommon = it.data?.getParcelableExtra<ParamDrugCommon>("paramDrugCommon") ?: return@registerForActivityResult
            val drugListEntity = it.data?.getParcelableExtra<DrugListEntity>("drugListEntity") ?: return@registerForActivityResult
            // Every row whose skuId matches is replaced in place, and the new row carries
            // templateId as its id.
            adapter.data.forEachIndexed { index, info ->
                if (info.skuId == paramDrugCommon.skuId) {
                    adapter.setData(
                        index,
                        TemplateListEntity.Info(
                            frequency = paramDrugCommon.frequency,
                            frequencyId = paramDrugCommon.frequencyId,
                            sgDosage = paramDrugCommon.singleDosage,
                            sgDosageUnit = paramDrugCommon.singleDunit,
                            sgDosageUnitId = paramDrugCommon.singleDunitId,
                            skuId = paramDrugCommon.skuId,
                            usagedId = paramDrugCommon.usageId,
                            usaged = paramDrugCommon.usageValue,
                            shopName =  drugListEntity.shopName,
                            skuName = drugListEntity.name,
                            specs = drugListEntity.specs,
                            total = paramDrugCommon.count.toString().toInt(),
                            id = templateId
                        )
                    )
                }
            }
        }
    }

    /**
     * Holds the raw JSON of the last diagnosis selection.
     */
    private var select = ""
    private val selectJbLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            select = it.data?.getStringExtra("select") ?: return@registerForActivityResult
            // The result is a JSON object whose values are arrays. Each value is turned back into
            // a JSON string and parsed as IdAndNameEntity items, because parseObject leaves the
            // values as generic JSON.
            val map = JSONObject.parseObject(select).toMutableMap().mapValues {
                JSONArray.parseArray(JSONObject.toJSONString(it.value), IdAndNameEntity::class.java)
                    .toMutableList()
            }
            val entityList = mutableListOf<IdAndNameEntity>()
            map.values.forEach {
                entityList.addAll(it)
            }
            // For {"a":[{"name":"X","code":"1"}],"b":[{"name":"Y","code":"2"}]}, the field shows
            // "X,Y" and the tag holds "1|2", so names and codes line up by position.
            binding.editContent.text = entityList.map { it.name }.joinToString(",")
            binding.editContent.setTag(R.id.tag_view_content_id, entityList.map { it.code }.joinToString("|"))
        }
    }
    /**
     * Picks the action by comparing the clicked view against the bound views.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.ivbAdd -> drugLaunch.launch(intent(AddCommonDrugsActivity::class.java))
            binding.btnSave -> save()
        }
    }

    /**
     * inject must run before the title is set, because it fills type from the intent. Type 1, the
     * default, gives the edit title and any other value gives the detail title.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(if (type == 1) getString(R.string.home_edit_recipe) else getString(R.string.home_recipe_detail))
        initAdapter()
        loadData()
    }

    override fun obtainData() {
        binding.ivbAdd.setOnClickListener(onClickListener)
        binding.btnSave.setOnClickListener(onClickListener)
    }

    private fun initAdapter() {
        // The adapter only passes clicks to the child listener for view ids registered here.
        adapter.addChildClickViewIds(R.id.itemBtnDelete, R.id.itemBtnEditDosage)
        binding.rvList.adapter = adapter

        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            when (view.id) {
                // Removing the row from the adapter's data also leaves it out of the next save.
                R.id.itemBtnDelete -> quickAdapter.removeAt(position)
                R.id.itemBtnEditDosage -> {
                }
            }
        }
    }



    private fun initViewData(entity: TemplateListEntity) {
        binding.editName.setText(entity.name)
        binding.editContent.setText(entity.diagnosis)
        // Restoring the code tag lets save pass without choosing the diagnosis again.
        binding.editContent.setTag(R.id.tag_view_content_id, entity.diagnosisCode)
        adapter.setList(entity.info)
    }

    private fun save() {
        val content = binding.editContent.text.toString()
        // The value is null when the tag is unset or is not a String.
        val code = binding.editContent.getTag(R.id.tag_view_content_id) as? String
        val name = binding.editName.text.toString()
        // Both the shown diagnosis text and its code must be present before anything is sent.
        if (content.isEmpty() || code.isNullOrEmpty()) {
            "请选择诊断结果".show()
        } else {
            presenter.addTemplate(content, code, name, adapter.data)
        }
    }

    override fun success() {
        setResult(RESULT_OK)
        finish()
    }

    private fun loadData() {
        // A missing templateId is sent as an empty string.
        presenter.templateDetail(templateId?: "")
    }

    override fun detailSuccess(entity: TemplateListEntity) {
        // The interface's default detailSuccess runs first, then the views are filled.
        super<TemplateAddContract.View>.detailSuccess(entity)
        initViewData(entity)
    }
}
