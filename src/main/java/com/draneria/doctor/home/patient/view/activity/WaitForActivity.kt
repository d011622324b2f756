/*
 * Shows a consultation order that is waiting to be accepted. It loads the patient card for orderId
 * through the presenter and wires the confirm, cancel and detail buttons. Confirm sends
 * checkConOrder with status 1. Cancel first opens ReturnDiagnosisActivity, and only an OK result
 * carrying a DictionaryEntity sends status 2 with that entity's name as the reason. The presenter
 * then calls back into this screen to fill the card, show errors, or close it after a successful
 * status change other than 1.
 */
package com.draneria.doctor.home.patient.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.AnimationUtil
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityWaitForBinding
import com.draneria.doctor.home.databinding.IncludeChatCardInfoBinding
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.patient.contract.WaitForContract
import com.draneria.doctor.home.patient.presenter.WaitForPresenter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class WaitForActivity : BaseMVPActivity<WaitForPresenter, ActivityWaitForBinding>(), WaitForContract.View {

    /**
     * Stays "" unless the launch intent carries an "orderId" extra; every presenter call and the
     * detail screen launch read this field.
     */
    @Autowired
    @JvmField
    var orderId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Fills orderId from the launch extras, so presenter calls made before this line would
        // send the empty default.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_menu_diagnosis_title))
    }

    override fun obtainData() {
        //获取患者的基本信息
        loadCardInfo()
        binding.tvTitleStatus.text = "等待接诊中"
        binding.tvCancel.setOnClickListener {
            // The result comes back to returnDiagnosisLaunch, which decides whether a status-2
            // request is sent.
            returnDiagnosisLaunch.launch(intent(ReturnDiagnosisActivity::class.java))
        }
        binding.tvConfirm.setOnClickListener {
            // Status 1 is the only status after which checkConOrderSuccess leaves this screen
            // open.
            checkConOrder(1)
        }
        binding.includeCardInfo.tvDetail.setOnClickListener {
            startActivity(intent(HomePatientInfoActivity::class.java) {
                putExtra("orderId", orderId)
                putExtra("title", getString(R.string.home_patient_doctor_info))
            })

        }
        // Starts the card's toggle in the expanded state, so the first tap collapses the details.
        binding.includeCardInfo.expandToggle()
    }

    override fun templateUpdate(url: String) {
    }

    override fun chatRecipeSuccess(recipeId: String, name: String, diagnosis: String) {

    }

    override fun endOrderSuccess() {
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val returnDiagnosisLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A cancelled result, missing data or a missing "entity" extra sends nothing, and the
            // order stays unchanged.
            val data = it.data ?: return@registerForActivityResult
            val entity = data.getParcelableExtra<DictionaryEntity>("entity") ?: return@registerForActivityResult
            checkConOrder(2, entity.name)
        }
    }

    fun loadCardInfo() {
        presenter.getCardInfo(orderId, 1)
    }

    fun checkConOrder(status: Int, reason: String? = null) {
        presenter.checkConOrder(orderId, status, reason)
    }


    //region Override
    override fun success(entity: ChatCardInfoEntity, form: Int) {
        //填充数据
        binding.includeCardInfo.tvInfo.text = "${entity.patientName}    ${if (entity.sex == 1) "男" else "女"}    ${entity.birthday?.age()}"

        // The info line above shows sex 1 as 男 and any other value as 女, with the age derived from
        // birthday.
        binding.includeCardInfo.tvDescribe.text = entity.conditions
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A null message shows no toast, but the base class handling still runs.
        errorMsg?.show()
    }

    override fun checkConOrderSuccess(status: Int) {
        // Example: status 2 from the cancel flow closes the screen, while status 1 keeps it open.
        if (status != 1) finish()
    }
    //endregion
}

/** The card's 收起/展开 button, which folds the patient's details away and back. */
internal fun IncludeChatCardInfoBinding.expandToggle() {
    // "1" = expanded, "2" = collapsed
    tvExpand.setTag(R.id.tag_view_content_id, "1")
    // The view tag carries the expanded state between clicks, because the listener itself keeps no
    // variable.
    tvExpand.setOnClickListener {
        val isUnpacked = tvExpand.getTag(R.id.tag_view_content_id) as String
        // Each click flips the tag, so the animation and the label alternate between collapse with
        // home_an and expand with home_pack_up.
        if (isUnpacked == "1") {
            AnimationUtil.collapse(llInfoView)
            tvExpand.text = root.context.getString(R.string.home_an)
            tvExpand.setTag(R.id.tag_view_content_id, "2")
        } else {
            AnimationUtil.expand(llInfoView)
            tvExpand.text = root.context.getString(R.string.home_pack_up)
            tvExpand.setTag(R.id.tag_view_content_id, "1")
        }
    }
}
