/*
 * Edits how one drug is dosed and sends the result back to the calling screen as a new
 * TemplateListEntity.Info under "paramDose". initView injects entity from the intent, and
 * obtainData then sends the three dictionary requests and fills the form from entity. The
 * presenter answers through success, totalSuccess, frequency, usage and dosage, which fill labels
 * and load the three picker dialogs. Each chosen value keeps its display text in the view and its
 * id in the tag R.id.tag_view_content_id, and saveDrug checks and reads both back.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.DoseContract
import com.draneria.doctor.home.databinding.ActivityDoseBinding
import com.draneria.doctor.home.entity.DrugDetailEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.presenter.DosePresenter
import com.draneria.doctor.home.view.dialog.listDialog
import com.draneria.doctor.home.view.widget.HomeMoneyInputFilter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show

class EditDoseActivity : BaseMVPActivity<DosePresenter, ActivityDoseBinding>(), DoseContract.View {

    /**
     * Each dialog is built on first access, either when the matching presenter callback loads its
     * list or when the user taps to open it.
     */
    private val usageDialog: MaterialDialog by lazy {
        MaterialDialog(activity)
    }
    private val frequencyDialog: MaterialDialog by lazy {
        MaterialDialog(activity)
    }
    private val dosageDialog: MaterialDialog by lazy {
        MaterialDialog(activity)
    }

    /**
     * Set by the Autowired injector from the "entity" extra; if it stays null, loadData does
     * nothing and the form keeps its layout defaults.
     */
    @JvmField
    var entity: TemplateListEntity.Info? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first so that entity is set before loadData reads it.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_dose_title))
        // 单次用量
        val numberFilter = HomeMoneyInputFilter()
        // Single-dose input is limited to two decimal places and a value of at most 99999.99.
        numberFilter.setDecimalLength(2)
        numberFilter.setMaxValue(99999.99)
        binding.editDose.filters = arrayOf(numberFilter)
    }

    override fun obtainData() {
        // Replies to these three requests arrive in dosage, usage and frequency, which attach the
        // lists to the dialogs.
        getDosage()
        getUsage()
        getFrequency()
        loadData()
        // 添加
        binding.ivbAdd.setOnClickListener(onClickListener)
        // 减号
        binding.ivbSubtraction.setOnClickListener(onClickListener)
        // 频率
        binding.llFrequency.setOnClickListener(onClickListener)
        // 方法
        binding.llUseDrug.setOnClickListener(onClickListener)
        // 提交
        binding.btnCommit.setOnClickListener(onClickListener)
        // 剂型
        binding.tvDoseType.setOnClickListener(onClickListener)
    }

    //加载数据
    private fun loadData() {
        entity?.let {
            // The form is filled from the passed entity at once, before any server reply arrives.
            drugDetail(it)
            // Both requests use skuId, falling back to id and then to an empty string.
            presenter.drugDetail(it.skuId ?: it.id ?: "")
            presenter.drugSpuDetail(it.skuId ?: it.id ?: "")
        }
    }

    //保存药品
    private fun saveDrug() {
        binding.run {
            // The checks run in this order and stop at the first failure with a message; a label
            // that still equals its hint string counts as not chosen.
            if (editDay.text.isNullOrEmpty()) {
                show("请填写用药天数")
                return
            }
            if (editDrugNumber.text.isNullOrEmpty()) {
                show("请填写药品数量")
                return
            }
            if (tvFrequency.text.isNullOrEmpty() || binding.tvFrequency.text.toString() == getString(R.string.home_hint_frequency)) {
                show("请选择用药频率")
                return
            }
            if (editDose.text.isNullOrEmpty()) {
                show("请填写单次用量")
                return
            }
            if (tvUseDrug.text.isNullOrEmpty() || binding!!.tvUseDrug.text.toString() == getString(
                    R.string.home_hint_use_drug
                )
            ) {
                show("请选择用药方法")
                return
            }
            // An empty tag means no unit id is stored, so the unit shown cannot be saved.
            if ((tvDoseType.getTag(R.id.tag_view_content_id) as String).isEmpty()) {
                show("请填写单次用量单位")
                return
            }
            // The text fields parsed here were checked as non-empty above; the dose unit drops the
            // "/次" suffix added by the format, so "粒/次" becomes "粒", and usagedId and usageId both
            // take the usage tag.
            val driugInfo = TemplateListEntity.Info(
                days = editDay.text.toString().toInt(),
                frequency = tvFrequency.text.toString(),
                frequencyId = tvFrequency.getTag(R.id.tag_view_content_id) as String,
                sgDosage = editDose.text.toString().toDouble(),
                sgDosageUnit = tvDoseType.text.toString().replace("/次", ""),
                sgDosageUnitId = tvDoseType.getTag(R.id.tag_view_content_id) as String,
                skuId = entity?.skuId,
                total = editDrugNumber.text.toString().toInt(),
                totalUnit = tvDrugType.text.toString(),
                totalUnitId = tvDrugType.getTag(R.id.tag_view_content_id) as String,
                usaged = tvUseDrug.text.toString(),
                usagedId = tvUseDrug.getTag(R.id.tag_view_content_id) as String,
                usageId = tvUseDrug.getTag(R.id.tag_view_content_id) as String,
                name = entity?.name ?: entity?.skuName,
                skuName = entity?.skuName ?: entity?.name,
                imgUrl = entity?.imgUrl,
                price = entity?.price,
                specs = entity?.specs
            )
            // The new Info goes back to the caller with RESULT_OK before the screen closes.
            setResult(Activity.RESULT_OK, intent {
                putExtra("paramDose", driugInfo)
            })
            finish()
        }
    }

    //数量增加
    private fun clickAdd() {
        // Empty text counts as 0, so a tap on an empty field gives "1", and "4" becomes "5"; the
        // cursor then moves to the end.
        if (binding!!.editDrugNumber.text.toString() == "") {
            binding!!.editDrugNumber.setText("0")
        }
        binding!!.editDrugNumber.setText(((Integer.valueOf(binding!!.editDrugNumber.text.toString()) + 1).toString() + ""))
        binding!!.editDrugNumber.setSelection(binding!!.editDrugNumber.text.toString().length)//将光标移至文字末尾
    }

    //数量减少
    private fun clickSubtraction() {
        // An empty field is set to "0" with no subtraction; otherwise the value only drops while
        // it is at least 1, so "1" becomes "0" and "0" stays.
        if (binding.editDrugNumber.text.toString() == "") {
            binding.editDrugNumber.setText("0")
            return
        }
        val number = Integer.valueOf(binding.editDrugNumber.text.toString())
        if (number >= 1) {
            binding.editDrugNumber.setText(((number - 1).toString() + ""))
        }
        binding.editDrugNumber.setSelection(binding.editDrugNumber.text.toString().length)//将光标移至文字末尾
    }

    /**
     * 获取药品信息
     */
    override fun success(entity: DrugDetailEntity) {
        // Overwrites the display fields from the server reply; the dose unit is replaced only
        // while no unit id is stored, so a unit from entity or from the dialog is kept.
        binding.run {
            tvTitle.text = entity.name
            tvContent.text = entity.shopName
            tvAmount.text = String.format(
                getString(R.string.home_amount_num), entity.price?.f2y()
            )
            GlideUtil.loadImageCircle(ivCover, entity.imgUrl ?: "", ScreenUtils.dp2px(8f))
            // Only otc == true gives the non-prescription label; false or null gives the
            // prescription label.
            tvTag.text = if (entity.otc == true) "非处方药" else "处方药"
            if ((tvDoseType.getTag(R.id.tag_view_content_id) as String).isEmpty()) {
                tvDoseType.text = String.format(getString(R.string.home_dunit_format), entity.uiSdunit ?: "")
                tvDoseType.setTag(R.id.tag_view_content_id, entity.uiSdunitId ?: "")
            }
        }
    }

    /**
     * 获取用量单位
     */
    override fun totalSuccess(total: String) {
        // The quantity unit is filled only while its label is empty, and its id tag is set to
        // empty, so a unit already loaded from entity is never replaced.
        if (binding!!.tvDrugType.text.isNullOrEmpty()) {
            binding!!.tvDrugType.text = total
            binding!!.tvDrugType.setTag(R.id.tag_view_content_id, "")
        }
    }

    /**
     * 加载药品数据
     */
    private fun drugDetail(entity: TemplateListEntity.Info) {
        // Missing values fall back to 1 day, dose "1", quantity "1", and the hint strings for
        // frequency and usage, which saveDrug treats as not chosen.
        binding.run {
            GlideUtil.loadImageCircle(ivCover, entity.imgUrl ?: "", ScreenUtils.dp2px(8f))
            tvTitle.text = (entity.name ?: entity.skuName).toString()
            tvContent.text = entity.shopName
            tvAmount.text = String.format(
                getString(R.string.home_amount_num), entity.price?.f2y()
            )
            tvDrugType.text = entity.totalUnit ?: ""
            tvDrugType.setTag(R.id.tag_view_content_id, entity.totalUnitId ?: "")
            editDay.setText((entity.days ?: 1).toString())
            tvFrequency.text = entity.frequency ?: getString(R.string.home_hint_frequency)
            tvFrequency.setTag(R.id.tag_view_content_id, entity.frequencyId ?: "")
            editDose.setText(entity.sgDosage?.toString() ?: "1")
            tvUseDrug.text = entity.usaged ?: getString(R.string.home_hint_use_drug)
            // The usage id prefers usagedId and falls back to usageId.
            tvUseDrug.setTag(R.id.tag_view_content_id, entity.usagedId ?: entity.usageId ?: "")
            tvDoseType.text = String.format(getString(R.string.home_dunit_format), entity.sgDosageUnit ?: "")//"粒/次"
            tvDoseType.setTag(R.id.tag_view_content_id, entity.sgDosageUnitId ?: "")
            binding.editDrugNumber.setText(entity.total?.toString() ?: "1")
            // The watcher is added after the first quantity is set, so it only reacts to later
            // edits, including those made by the plus and minus buttons.
            binding.editDrugNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // With "1" or empty text the minus button is greyed out and its listener
                    // removed; any other text, such as "2" or "0", restores both.
                    if (s.toString() != "1" && s.toString() != "") {
                        binding.ivbSubtraction.setImageResource(R.drawable.home_icon_subtraction)
                        binding.ivbSubtraction.setOnClickListener(onClickListener)
                    } else {
                        binding.ivbSubtraction.setImageResource(R.drawable.home_icon_subtraction_false)
                        binding.ivbSubtraction.setOnClickListener(null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * A single listener serves all six views and picks the action by view identity; binding is
     * read only when a click happens.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.ivbAdd -> clickAdd()
            binding.ivbSubtraction -> clickSubtraction()
            binding.llFrequency -> frequencyDialog.show()
            binding.tvDoseType -> dosageDialog.show()
            binding.llUseDrug -> usageDialog.show()
            binding.btnCommit -> saveDrug()
        }
    }

    /**
     * 获取频率
     */
    private fun getFrequency() {
        presenter.frequency()
    }

    override fun frequency(entity: List<DictionaryEntity>, dialogList: List<String>) {
        // The chosen index is looked up in entity, so dialogList must list the same items in the
        // same order as entity.
        frequencyDialog.listDialog(dialogList) { index ->
            val dictionaryEntity = entity[index]
            binding.tvFrequency.text = dictionaryEntity.name
            binding.tvFrequency.setTag(R.id.tag_view_content_id, dictionaryEntity.id)
        }
    }

    /**
     * 获取用法
     */
    private fun getUsage() {
        presenter.usage()
    }

    /**
     * 获取剂型
     */
    private fun getDosage() {
        presenter.dosage()
    }

    override fun usage(entity: List<DictionaryEntity>, dialogList: List<String>) {
        usageDialog.listDialog(dialogList) { index ->
            val dictionaryEntity = entity[index]
            binding.tvUseDrug.text = dictionaryEntity.name
            binding.tvUseDrug.setTag(R.id.tag_view_content_id, dictionaryEntity.id)
        }
    }

    override fun dosage(entity: List<DictionaryEntity>, dialogList: List<String>) {
        dosageDialog.listDialog(dialogList) { index ->
            val dictionaryEntity = entity[index]
            // The name is wrapped in home_dunit_format, which gives the "/次" form that saveDrug
            // strips again.
            binding.tvDoseType.text = String.format(getString(R.string.home_dunit_format), dictionaryEntity.name)
            binding.tvDoseType.setTag(R.id.tag_view_content_id, dictionaryEntity.id)
        }
    }
}
