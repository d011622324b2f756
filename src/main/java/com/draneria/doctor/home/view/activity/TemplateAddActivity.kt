/*
 * Builds a screen that creates, edits or shows a prescription template made of a diagnosis, a name
 * and a drug list. After ARouter fills templateId and type, obtainData picks the mode. Modes 2 and
 * 3 load the saved template, which comes back through detailSuccess. Drug rows and the diagnosis
 * come back from child screens through result launchers. save checks the fields and calls the
 * presenter, whose success callback closes the screen.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.TemplateAddContract
import com.draneria.doctor.home.databinding.ActivityTemplateAddBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.patient.view.activity.AddDrugsListActivity
import com.draneria.doctor.home.presenter.TemplateAddPresenter
import com.draneria.doctor.home.view.adapter.TemplateAddAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class TemplateAddActivity : BaseMVPActivity<TemplateAddPresenter, ActivityTemplateAddBinding>(),
    TemplateAddContract.View {

    @JvmField
    var templateId: String? = null

    //1添加模板2编辑模版3查看模板
    @JvmField
    var type: Int = 1
    /**
     * Holds the last diagnosis list returned by the selector; it stays null after detailSuccess,
     * so a loaded template sends no preselected ids until a new pick is made.
     */
    var select: ArrayList<IdAndNameEntity>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Fills templateId and type from the intent extras; a field whose extra is absent keeps
        // its default.
        ARouter.getInstance().inject(this)
        initAdapter()
    }

    private val drugLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Appends the dose entity returned under paramDose; any other result code or a missing
            // extra leaves the list unchanged.
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose")
                        ?.let { bean ->
                            adapter.addData(bean)
                        }
                }
            }
        }

    private val changeDrugLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Replaces every row whose skuId equals the returned one; if none match,
                    // nothing changes.
                    it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose")
                        ?.let { bean ->
                            adapter.data.forEachIndexed { index, info ->
                                if (info.skuId == bean.skuId) {
                                    adapter.setData(index, bean)
                                }
                            }
                        }
                }
            }
        }

    private val selectJbLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Names are shown joined by ';' and codes are stored in the tag joined by ',';
                    // for example names A,B with codes x,y give text 'A;B' and tag 'x,y'. A result
                    // without the extra sets both to null, which save then rejects.
                    select =
                        it.data?.getParcelableArrayListExtra("select")
                    binding.editContent.text = select?.map { it.name }?.joinToString(";")
                    binding.editContent.setTag(
                        R.id.tag_view_content_id,
                        select?.map { it.code }?.joinToString(",")
                    )
                }
            }
        }

    companion object {
        /**
         * These keys match the ones the generated injector reads; type defaults to 1, the add
         * mode.
         */
        fun getParam(templateId: String, type: Int = 1) = Bundle().apply {
            putString("templateId", templateId)
            putInt("type", type)
        }
    }

    override fun obtainData() {
        // Any type other than 1, 2 or 3 sets no title, no listeners and no data.
        when (type) {
            1 -> {
                setTitleName(getString(R.string.home_edit_recipe))
                binding.ivbAdd.setOnClickListener(onClickListener)
                binding.btnSave.setOnClickListener(onClickListener)
                binding.editContent.setOnClickListener(onClickListener)
            }

            2 -> {
                setTitleName(getString(R.string.home_edit_recipe))
                binding.ivbAdd.setOnClickListener(onClickListener)
                binding.btnSave.setOnClickListener(onClickListener)
                binding.editContent.setOnClickListener(onClickListener)
                loadData()
            }

            // Read-only mode: the name cannot take focus, the diagnosis cannot be clicked, and add
            // and save are hidden.
            3 -> {
                setTitleName(getString(R.string.home_recipe_detail_title))
                binding.editName.isFocusable = false
                binding.editName.isFocusableInTouchMode = false
                binding.editContent.isClickable = false
                binding.ivbAdd.visibility = View.GONE
                binding.btnSave.visibility = View.GONE
                adapter.isGone = true
                loadData()
            }
        }
    }

    private fun loadData() {
        // A null templateId is sent as an empty string.
        presenter.templateDetail(templateId ?: "")
    }

    private val adapter: TemplateAddAdapter by lazy { TemplateAddAdapter() }

    private fun initAdapter() {
        adapter.addChildClickViewIds(
            R.id.itemBtnDelete,
            R.id.itemBtnEditDosage
        )
        binding.rvList.adapter = adapter
        // position is the row index at click time; the row is removed only if the dialog is
        // confirmed.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemBtnDelete -> {
                    MaterialDialog(activity).show {
                        title(null, "删除")
                        message(null, "删除后不可恢复，确定要删除该数据？")
                        positiveButton(null, "确认") {
                            adapter.removeAt(position)
                            dismiss()
                        }
                        negativeButton(null, "取消") {
                            dismiss()
                        }
                    }
                }

                R.id.itemBtnEditDosage -> {
                    // The edited entity comes back through changeDrugLaunch, which matches it to
                    // its row by skuId.
                    val info = adapter.getItem(position) as TemplateListEntity.Info
                    changeDrugLaunch.launch(intent<DoseCommonActivity> {
                        putExtra(
                            "entity",
                            info
                        )
                    })
                }
            }
        }
    }

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.ivbAdd -> drugLaunch.launch(intent<AddDrugsListActivity> {
                // Passes the skuIds already in the list, skipping nulls.
                putStringArrayListExtra("drugIds", ArrayList(adapter.data.mapNotNull { it.skuId }))
            })
            binding.btnSave -> save()
            binding.editContent -> selectJbLaunch.launch(
                intent<SelectJbDetailActivity> {
                    // pass the already selected codes only when there is a selection
                    if (select?.isNotEmpty() == true) {
                        // Codes here are joined by '|', not by the ',' used in the tag.
                        putExtra(
                            "ids",
                            select?.map { it.code }?.joinToString("|")
                        )
                    }
                }
            )
        }
    }

    private fun save() {
        val code = binding.editContent.text.toString()
        val tag = binding.editContent.getTag(R.id.tag_view_content_id)
        val codeIds = tag as? String
        val name = binding.editName.text.toString()
        // Checks run in order: diagnosis text and tag codes, then name, then at least one drug;
        // the first check that fails shows a message and stops.
        if (code.isEmpty() || codeIds.isNullOrEmpty()) {
            show("请选择诊断结果")
            return
        }
        if (name.isEmpty()) {
            show("请输入处方模板名称")
            return
        }
        if (adapter.data.size < 1) {
            show("请选择药品")
            return
        }
        // Only type 2 updates; other types add a new template, and type 3 has its save button
        // hidden.
        if (type == 2) {
            presenter.updateTemplate(
                templateId ?: "", code, codeIds, name, adapter.data
            )
            return
        }
        presenter.addTemplate(code, codeIds, name, adapter.data)
    }

    override fun success() {
        // Called by the presenter after an add or update; returns RESULT_OK to the screen that
        // launched this one.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun detailSuccess(entity: TemplateListEntity) {
        super.detailSuccess(entity)
        binding.editName.setText(entity.name)
        binding.editContent.setText(entity.diagnosis)
        // Puts the diagnosis codes back into the tag so save can send them without reopening the
        // selector.
        binding.editContent.setTag(R.id.tag_view_content_id, entity.diagnosisCode)
        adapter.setList(entity.info)
    }
}
