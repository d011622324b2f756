/*
 * Lets the user set the dosage for one drug passed in by route, and returns it to the caller as a
 * TemplateListEntity.Info. initView injects the drug and sets up the dose field. obtainData asks
 * the presenter for the three dictionary lists and the drug detail, then wires the clicks.
 * Presenter callbacks prefill the form and bind each list dialog. The ids of the chosen entries
 * are kept as view tags under R.id.tag_view_content_id, which saveDrug reads back when it builds
 * the result.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.DoseContract
import com.draneria.doctor.home.databinding.ActivityDoseBinding
import com.draneria.doctor.home.entity.DrugDetailEntity
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.presenter.DosePresenter
import com.draneria.doctor.home.view.dialog.listDialog
import com.draneria.doctor.home.view.widget.HomeMoneyInputFilter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show

class DoseActivity : BaseMVPActivity<DosePresenter, ActivityDoseBinding>(), DoseContract.View {

    /**
     * Filled by the inject call in initView from the intent extra of the same key. It stays null
     * when no extra was passed, and the skuId/id fallbacks then yield "" or null.
     */
    @Autowired(name = "drugListEntity")
    @JvmField
    var drugListEntity: DrugListEntity? = null

    /**
     * Each dialog is created on first use, either when a presenter callback binds its list or when
     * a click shows it.
     */
    private val usageDialog by lazy {
        MaterialDialog(activity)
    }
    private val frequencyDialog by lazy {
        MaterialDialog(activity)
    }
    private val dosageDialog by lazy {
        MaterialDialog(activity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before anything reads drugListEntity, such as loadData and drugDetail.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_dose_title))
        binding.editDose.filters = arrayOf<InputFilter>(HomeMoneyInputFilter().apply {
            decimalLength = 2
            maxValue = 99999.99
        })
    }

    override fun obtainData() {
        getDosage()
        getUsage()
        getFrequency()
        loadData()
        // All six views share one listener, which dispatches on the clicked view.
        binding.run {
            ivbAdd.setOnClickListener(onClickListener)
            ivbSubtraction.setOnClickListener(onClickListener)
            llFrequency.setOnClickListener(onClickListener)
            llUseDrug.setOnClickListener(onClickListener)
            btnCommit.setOnClickListener(onClickListener)
            tvDoseType.setOnClickListener(onClickListener)
        }
    }

    private fun loadData() {
        // Both requests key on skuId, then id, and fall back to an empty string when neither is
        // set.
        presenter.drugDetail(drugListEntity?.skuId ?: drugListEntity?.id ?: "")
        presenter.drugSpuDetail(drugListEntity?.skuId ?: drugListEntity?.id ?: "")
    }

    private fun saveDrug() {
        binding.run {
            // The checks run in this order and stop at the first failure with a message. Frequency
            // and usage also count as unset while they still show their hint text. The dose unit
            // is judged only by its tag, not by its text.
            if (editDay.text.isNullOrEmpty()) {
                "请填写用药天数".show()
                return
            }
            if (editDrugNumber.text.isNullOrEmpty()) {
                "请填写药品数量".show()
                return
            }
            if (tvFrequency.text.isNullOrEmpty() || tvFrequency.text.toString() == getString(R.string.home_hint_frequency)) {
                "请选择用药频率".show()
                return
            }
            if (editDose.text.isNullOrEmpty()) {
                "请填写单次用量".show()
                return
            }
            if (tvDoseType.getTag(R.id.tag_view_content_id) == null) {
                "请选择单次用量单位".show()
                return
            }
            if (tvUseDrug.text.isNullOrEmpty() || tvUseDrug.text.toString() == getString(R.string.home_hint_use_drug)) {
                "请选择用药方法".show()
                return
            }
            // Days, count and dose are parsed from text here. name and skuName fall back to each
            // other. The dose unit text has "/次" stripped. usagedId and usageId both take the same
            // tag.
            val param = TemplateListEntity.Info(
                days = editDay.text.toString().toInt(),
                frequency = tvFrequency.text.toString(),
                frequencyId = tvFrequency.getTag(R.id.tag_view_content_id) as? String,
                name = drugListEntity?.name ?: drugListEntity?.skuName,
                skuName = drugListEntity?.skuName ?: drugListEntity?.name,
                imgUrl = drugListEntity?.imgUrl,
                price = drugListEntity?.price,
                total = editDrugNumber.text.toString().toInt(),
                totalUnit = tvDrugType.text.toString(),
                totalUnitId = tvDrugType.getTag(R.id.tag_view_content_id) as? String,
                sgDosage = editDose.text.toString().toDouble(),
                sgDosageUnit = tvDoseType.text.toString().replace("/次", ""),
                sgDosageUnitId = tvDoseType.getTag(R.id.tag_view_content_id) as? String,
                skuId = drugListEntity?.skuId ?: drugListEntity?.id,
                specs = drugListEntity?.specs,
                usaged = tvUseDrug.text.toString(),
                usagedId = tvUseDrug.getTag(R.id.tag_view_content_id) as? String,
                usageId = tvUseDrug.getTag(R.id.tag_view_content_id) as? String
            )
            // The caller receives the info under "paramDose" with RESULT_OK.
            setResult(RESULT_OK, intent { putExtra("paramDose", param) })
            finish()
        }
    }

    private fun clickAdd() {
        // An empty count is first treated as "0", so one tap on an empty field gives "1".
        // Otherwise the value goes up by one, for example "4" becomes "5".
        if (binding.editDrugNumber.text.toString() == "") {
            binding.editDrugNumber.setText("0")
        }
        binding.editDrugNumber.setText(
            "${
                binding.editDrugNumber.text.toString().toInt() + 1
            }"
        )

        //光标设置到最后
        binding.editDrugNumber.setSelection(
            binding.editDrugNumber.text.toString().length
        )
    }

    private fun clickSubtraction() {
        // An empty count becomes "0" and the cursor is not moved. Otherwise the count drops only
        // while it is at least 1, so "1" becomes "0" and "0" stays as it is.
        if (binding.editDrugNumber.text.toString() == "") {
            binding.editDrugNumber.setText("0")
        } else {
            if (binding.editDrugNumber.text.toString().toInt() >= 1) {
                binding.editDrugNumber.setText(
                    "${
                        binding.editDrugNumber.text.toString().toInt() - 1
                    }"
                )
            }

            //光标设置到最后
            binding.editDrugNumber.setSelection(
                binding.editDrugNumber.text.toString().length
            )
        }
    }

    private val onClickListener = View.OnClickListener {
        binding.run {
            when (it) {
                ivbAdd -> { clickAdd() }
                ivbSubtraction -> { clickSubtraction() }
                llFrequency -> { frequencyDialog.show() }
                tvDoseType -> { dosageDialog.show() }
                llUseDrug -> { usageDialog.show() }
                btnCommit -> { saveDrug() }
            }
        }
    }

    /**
     * Detail results go straight to drugDetail, which fills the form.
     */
    override fun success(entity: DrugDetailEntity) = drugDetail(entity)

    /**
     * The unit from this callback is used only while tvDrugType is still empty. Its tag is set to
     * "", so saveDrug sends "" as totalUnitId.
     */
    override fun totalSuccess(total: String) {
        binding.run {
            if (tvDrugType.text.isNullOrEmpty()){
                tvDrugType.text = total
                tvDrugType.setTag(R.id.tag_view_content_id, "")
            }
        }
    }

    private fun drugDetail(entity: DrugDetailEntity) {
        binding.run {
            // Only otc == true shows the non-prescription label; false or null shows the
            // prescription label.
            tvTag.text = if (entity.otc == true) "非处方药" else "处方药"
            GlideUtil.loadImageCircle(ivCover, entity.imgUrl ?: "", ScreenUtils.dp2px(8f))
            tvTitle.text = entity.name.toString()
            tvContent.text = entity.shopName
            tvAmount.text =
                getString(R.string.home_amount_num).format(entity.price?.f2y())
            // The package unit and its id come from the routed entity, not from the detail.
            tvDrugType.text = drugListEntity?.pkUnit
            tvDrugType.setTag(R.id.tag_view_content_id, drugListEntity?.pkUnitId)
            // For otc drugs only the dose unit is prefilled, from the routed entity. Otherwise
            // days (default 1), frequency, dose, usage, unit and note all come from the detail's
            // ui fields, each with its id tag.
            if (entity.otc == true) {
                tvDoseType.setOnClickListener { dosageDialog.show() }
                tvDoseType.text = getString(R.string.home_dunit_format).format(drugListEntity?.pkDunit ?: "")
                tvDoseType.setTag(R.id.tag_view_content_id, drugListEntity?.pkDunitId)
            } else {
                editDay.setText((entity.uiDays ?: 1).toString())
                tvFrequency.text = (entity.uiFrequency)
                tvFrequency.setTag(R.id.tag_view_content_id, entity.uiFrequencyId)
                editDose.setText(entity.uiSdosage)
                tvUseDrug.text = (entity.uiUsage)
                tvUseDrug.setTag(R.id.tag_view_content_id, entity.uiUsageId)
                tvDoseType.text = getString(R.string.home_dunit_format).format(entity.uiSdunit ?: "")
                tvDoseType.setTag(R.id.tag_view_content_id, entity.uiSdunitId)
                editNode.setText(entity.uiContent)
            }
            // The count is set to "1" before the watcher is added, so this first value does not
            // trigger the watcher.
            editDrugNumber.setText("1")
            editDrugNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // At "1" or empty, the minus button gets the disabled icon and loses its listener,
                // so taps from "2" stop at "1". Any other value restores the button.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString() == "1" || s.toString() == "") {
                        ivbSubtraction.setImageResource(R.drawable.home_icon_subtraction_false)
                        ivbSubtraction.setOnClickListener(null)
                    } else {
                        ivbSubtraction.setImageResource(R.drawable.home_icon_subtraction)
                        ivbSubtraction.setOnClickListener(onClickListener)
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun getFrequency() {
        presenter.frequency()
    }

    override fun frequency(entity: List<DictionaryEntity>, dialogList: List<String>) {
        // The callback's index selects from entity, so entity and dialogList must share the same
        // order and length.
        frequencyDialog.listDialog(dialogList) { i ->
            val item = entity[i]
            binding.run {
                tvFrequency.text = item.name
                tvFrequency.setTag(R.id.tag_view_content_id, item.id)
            }
        }
    }

    private fun getUsage() {
        presenter.usage()
    }

    private fun getDosage() {
        presenter.dosage()
    }

    override fun usage(entity: List<DictionaryEntity>, dialogList: List<String>) {
        usageDialog.listDialog(dialogList) { i ->
            val item = entity[i]
            binding.run {
                tvUseDrug.text = item.name
                tvUseDrug.setTag(R.id.tag_view_content_id, item.id)
            }
        }
    }

    override fun dosage(entity: List<DictionaryEntity>, dialogList: List<String>) {
        dosageDialog.listDialog(dialogList) { i ->
            val item = entity[i]
            binding.run {
                // This tag is the one saveDrug requires before it accepts a dose unit.
                tvDoseType.text = getString(R.string.home_dunit_format).format(item.name ?: "")
                tvDoseType.setTag(R.id.tag_view_content_id, item.id)
            }
        }
    }
}
