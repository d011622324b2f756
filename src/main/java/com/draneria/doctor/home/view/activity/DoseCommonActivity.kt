/*
 * Edits one drug's dosing (days, quantity, frequency, single dose with unit, usage method) and
 * returns it to the caller as a TemplateListEntity.Info. initView injects the incoming entity.
 * obtainData asks the presenter for the three dictionary lists and the drug details, pre-fills the
 * fields from the entity, and then wires the clicks. The dictionary ids chosen in the dialogs are
 * kept as view tags under R.id.tag_view_content_id, and saveDrug reads the texts and these tags
 * back. The presenter callbacks success and totalSuccess fill unit fields only while those fields
 * are still empty.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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

class DoseCommonActivity : BaseMVPActivity<DosePresenter, ActivityDoseBinding>(), DoseContract.View {
    /**
     * Each dialog gets its list from the matching presenter callback through listDialog and is
     * shown from onClickListener.
     */
    private val usageDialog by lazy { MaterialDialog(activity) }
    private val frequencyDialog by lazy { MaterialDialog(activity) }
    private val dosageDialog by lazy { MaterialDialog(activity) }

    @JvmField
    var entity: TemplateListEntity.Info? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Assigns entity from the intent's "entity" extra through
        // DoseCommonActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_dose_title))
        // Set up for two decimal places with an upper bound of 99999.99 on the single-dose input.
        val filter = HomeMoneyInputFilter()
        filter.decimalLength = 2
        filter.setMaxValue(99999.99)
        binding.editDose.filters = arrayOf<InputFilter>(filter)
    }

    /**
     * One listener serves six views and dispatches by view identity; the quantity TextWatcher
     * detaches it from ivbSubtraction and reattaches it.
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
     * Dictionary requests run first, then the detail requests and the pre-fill, and the click
     * wiring comes last.
     */
    override fun obtainData() {
        dosage()
        usage()
        frequency()
        loadData()
        binding.ivbAdd.setOnClickListener(onClickListener)
        binding.ivbSubtraction.setOnClickListener(onClickListener)
        binding.llFrequency.setOnClickListener(onClickListener)
        binding.llUseDrug.setOnClickListener(onClickListener)
        binding.btnCommit.setOnClickListener(onClickListener)
        binding.tvDoseType.setOnClickListener(onClickListener)
    }

    private fun loadData() {
        // The id prefers skuId, then id, then an empty string; for example, skuId null with id
        // "42" sends "42".
        presenter.drugDetail(entity?.skuId ?: entity?.id ?: "")
        presenter.drugSpuDetail(entity?.skuId ?: entity?.id ?: "")
        // Without an entity, the fields keep their layout defaults and no quantity watcher is
        // attached.
        entity?.let { drugDetail(it) }
    }

    /**
     * The checks run in order; the first failure shows its message and returns, so a result is
     * built only when all of them pass.
     */
    private fun saveDrug() {
        if (binding.editDay.text.isNullOrEmpty()) {
            show("请填写用药天数")
            return
        }
        if (binding.editDrugNumber.text.isNullOrEmpty()) {
            show("请填写药品数量")
            return
        }
        // Frequency counts as unset if it is empty or still shows the hint text that drugDetail
        // puts there.
        if (binding.tvFrequency.text.isEmpty() || binding.tvFrequency.text.toString() == getString(R.string.home_hint_frequency)) {
            show("请选择用药频率")
            return
        }
        if (binding.editDose.text.isNullOrEmpty()) {
            show("请填写单次用量")
            return
        }
        // This checks the unit's id tag, not its text, because the text goes through
        // home_dunit_format even when the unit name is empty.
        if ((binding.tvDoseType.getTag(R.id.tag_view_content_id) as String).isEmpty()) {
            show("请填写单次用量单位")
            return
        }
        if (binding.tvUseDrug.text.isNotEmpty() && binding.tvUseDrug.text.toString() != getString(R.string.home_hint_use_drug)) {
            val paramDose = TemplateListEntity.Info(
                days = binding.editDay.text.toString().toInt(),
                frequencyId = binding.tvFrequency.getTag(R.id.tag_view_content_id) as String,
                frequency = binding.tvFrequency.text.toString(),
                sgDosage = binding.editDose.text.toString().toDouble(),
                sgDosageUnit = binding.tvDoseType.text.toString().replace("/次", ""),
                sgDosageUnitId = binding.tvDoseType.getTag(R.id.tag_view_content_id) as String,
                skuId = entity?.skuId,
                id = entity?.id,
                total = binding.editDrugNumber.text.toString().toInt(),
                shopName = entity?.shopName ?: entity?.name,
                skuName = entity?.skuName ?: entity?.name,
                totalUnit = binding.tvDrugType.text.toString(),
                totalUnitId = binding.tvDrugType.getTag(R.id.tag_view_content_id) as String,
                usaged = binding.tvUseDrug.text.toString(),
                usagedId = binding.tvUseDrug.getTag(R.id.tag_view_content_id) as String,
                usageId = binding.tvUseDrug.getTag(R.id.tag_view_content_id) as String
            )

            // The caller reads the result from the "paramDose" extra when RESULT_OK comes back.
            setResult(RESULT_OK, intent {
                putExtra("paramDose", paramDose)
            })
            finish()
        } else {
            show("请选择用药方法")
        }
    }

    /**
     * An empty field first becomes "0", so the first press gives "1"; the cursor then moves to the
     * end.
     */
    private fun clickAdd() {
        if (binding.editDrugNumber.text.toString() == "") {
            binding.editDrugNumber.setText("0")
        }
        var numberAdd = binding.editDrugNumber.text.toString().toInt()
        numberAdd += 1
        binding.editDrugNumber.setText("$numberAdd")
        binding.editDrugNumber.setSelection(binding.editDrugNumber.text.toString().length)
    }

    /**
     * An empty field becomes "0" without decrementing, and the value never goes below 0; for
     * example, "3" becomes "2".
     */
    private fun clickSubtraction() {
        if (binding.editDrugNumber.text.toString() == "") {
            binding.editDrugNumber.setText("0")
            return
        }
        var numberAdd = binding.editDrugNumber.text.toString().toInt()
        if (numberAdd >= 1) {
            numberAdd -= 1
            binding.editDrugNumber.setText("$numberAdd")
        }
        binding.editDrugNumber.setSelection(binding.editDrugNumber.text.toString().length)
    }


    /**
     * The header always refreshes. The dose unit from the detail is used only if no unit id has
     * been set yet.
     */
    override fun success(entity: DrugDetailEntity) {
        binding.tvTitle.setText(entity.name)
        binding.tvContent.setText(entity.shopName)
        binding.tvAmount.setText(String.format(getString(R.string.home_amount_num), entity.price?.f2y()))
        GlideUtil.loadImageCircle(binding.ivCover, entity.imgUrl ?: "", ScreenUtils.dp2px(8f))
        binding.tvTag.setText(if (entity.otc == true) "非处方药" else "处方药")
        if ((binding.tvDoseType.getTag(R.id.tag_view_content_id) as String).isEmpty()) {
            binding.tvDoseType.setText(String.format(getString(R.string.home_dunit_format), entity.uiSdunit ?: ""))
            binding.tvDoseType.setTag(R.id.tag_view_content_id, entity.uiSdunitId ?: "")
        }
    }

    /**
     * The quantity unit is set only when its text is empty, and its id tag is cleared to "".
     */
    override fun totalSuccess(total: String) {
        if (binding.tvDrugType.text.isNullOrEmpty()) {
            binding.tvDrugType.text = total
            binding.tvDrugType.setTag(R.id.tag_view_content_id, "")
        }
    }

    /**
     * Days, dose and quantity default to 1. Frequency and usage fall back to their hint strings,
     * which saveDrug treats as not chosen.
     */
    private fun drugDetail(entity: TemplateListEntity.Info) {
        binding.tvDrugType.apply {
            setText(entity.totalUnit ?: "")
            setTag(R.id.tag_view_content_id, entity.totalUnitId ?: "")
        }
        binding.editDay.apply {
            setText((entity.days ?: 1).toString())
        }
        binding.tvFrequency.apply {
            setText(entity.frequency ?: getString(R.string.home_hint_frequency))
            setTag(R.id.tag_view_content_id, entity.frequencyId ?: "")
        }

        binding.editDose.apply {
            // A missing dose prints as "1" and 2.5 prints as "2.5".
            setText((entity.sgDosage ?: 1).toString())
        }

        binding.tvUseDrug.apply {
            setText(entity.usaged ?: getString(R.string.home_hint_use_drug))
            // usagedId wins over usageId when both are present.
            setTag(R.id.tag_view_content_id, entity.usagedId ?: entity.usageId ?: "")
        }

        binding.tvDoseType.apply {
            setText(String.format(getString(R.string.home_dunit_format), entity.sgDosageUnit ?: ""))
            setTag(R.id.tag_view_content_id, entity.sgDosageUnitId ?: "")
        }

        binding.editDrugNumber.apply {
            setText((entity.total ?: 1).toString())
            // Subtraction is disabled while the quantity is "1" or empty
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // For example, "2" enables the subtraction icon and its listener, while "1" or ""
                // disables them.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString() != "1" && s.toString() != "") {
                        binding.ivbSubtraction.setImageResource(R.drawable.home_icon_subtraction)
                        binding.ivbSubtraction.setOnClickListener(onClickListener)
                    } else {
                        binding.ivbSubtraction.setImageResource(R.drawable.home_icon_subtraction_false)
                        binding.ivbSubtraction.setOnClickListener(null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

    }

    private fun frequency() {
        presenter.frequency()
    }

    /**
     * The same index reads both lists, so entity and dialogList must be in the same order.
     */
    override fun frequency(entity: List<DictionaryEntity>, dialogList: List<String>) {
        frequencyDialog.listDialog(dialogList) { index ->
            binding.tvFrequency.setText(entity[index].name)
            binding.tvFrequency.setTag(R.id.tag_view_content_id, entity[index].id)
        }
    }

    private fun usage() {
        presenter.usage()
    }

    private fun dosage() {
        presenter.dosage()
    }

    /**
     * The chosen usage method replaces the hint, which lets the check in saveDrug pass.
     */
    override fun usage(entity: List<DictionaryEntity>, dialogList: List<String>) {
        usageDialog.listDialog(dialogList) { index ->
            binding.tvUseDrug.setText(entity[index].name)
            binding.tvUseDrug.setTag(R.id.tag_view_content_id, entity[index].id)
        }
    }

    /**
     * The chosen unit is shown through home_dunit_format, and its id goes into the tag that
     * saveDrug and success check.
     */
    override fun dosage(entity: List<DictionaryEntity>, dialogList: List<String>) {
        dosageDialog.listDialog(dialogList) { index ->
            binding.tvDoseType.text = String.format(getString(R.string.home_dunit_format), entity[index].name)
            binding.tvDoseType.setTag(R.id.tag_view_content_id, entity[index].id)
        }
    }
}
