/*
 * Shows one prescription audit record: it loads the record by id, fills in patient, diagnosis and
 * drug list, and adds a reviewer panel for approved (2) or rejected (3) statuses. ARouter injects
 * id and status in initView, before the title and dialog use them. On a rejected record the doctor
 * can reopen the prescription for editing, and a successful edit reloads it. Presenter callbacks
 * chain the audit result into signing: a check result of 2 asks for a signature, then goes to
 * either the manual sign page or an auto-sign path through a PDF preview, and the activity
 * finishes with RESULT_OK.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AuditDetailContract
import com.draneria.doctor.home.databinding.ActivityAuditDetailBinding
import com.draneria.doctor.home.databinding.IncludeAuditErrorBinding
import com.draneria.doctor.home.databinding.IncludeAuditSuccessBinding
import com.draneria.doctor.home.entity.AuditRecipeInfoEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.draneria.doctor.home.presenter.AuditDetailPresenter
import com.draneria.doctor.home.view.adapter.AuditDetailAdapter
import com.draneria.doctor.home.view.dialog.auditDialog
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ToastUtil

/**
 * 描述：审方记录详情
 */
class RecordDetailActivity :
    BaseMVPActivity<AuditDetailPresenter, ActivityAuditDetailBinding>(), AuditDetailContract.View {

    /**
     * Record key, filled from the "id" extra; it is sent with every presenter request.
     */
    @JvmField
    var id = ""

    /**
     * Drives both the title and the bottom panel: 1 pending, 2 approved, 3 rejected; any other
     * value gives an empty title and no panel.
     */
    @JvmField
    var status = 1

    /**
     * Lazily inflated once and re-added on each reload, so the same root view is reused.
     */
    private val successLayout by lazy { IncludeAuditSuccessBinding.inflate(layoutInflater) }
    private val auditErrorLayout by lazy { IncludeAuditErrorBinding.inflate(layoutInflater) }
    private val waitDialog by lazy { MaterialDialog(this) }
    private val adapter by lazy { AuditDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first: it overwrites id and status, which the title and dialog callback below
        // read.
        ARouter.getInstance().inject(this)
        setTitleName(
            when (status) {
                1 -> "待审核"
                2 -> "审核通过"
                3 -> "已驳回"
                else -> ""
            }
        )
        // The dialog's callback value is sent with id and 3, the value the title shows as
        // rejected.
        waitDialog.auditDialog { presenter.check(id, 3, it) }
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.recordDetailRecipeDetail(id)
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the result
     * API requires.
     */
    private val addRecipeLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful edit of the rejected prescription reloads the record.
                loadData()
            }
        }

    private fun initAdapter() {
        binding.rvRecipe.adapter = adapter
    }

    override fun success(entity: AuditRecipeInfoEntity) {
        // Sex "1" shows 男 (male); any other value, null included, shows 女 (female); age is derived
        // from birthday.
        binding.tvUserInfo.text = String.format(
            getString(R.string.home_audit_detail_user_info),
            entity.patientName,
            if (entity.sex == "1") "男" else "女",
            entity.birthday.age()
        )
        binding.tvDiagnosis.text = entity.diagnosis
        adapter.setList(entity.child)
        loadStatusLayout(entity)
    }

    private fun loadStatusLayout(entity: AuditRecipeInfoEntity) {
        // Clearing first lets a reload re-add the same lazy root; adding a view that already has a
        // parent would throw.
        binding.flBottomView.removeAllViews()
        when (status) {
            2 -> {
                binding.flBottomView.addView(successLayout.root)
                GlideUtil.loadImage(successLayout.ivCover, entity.avatar.orEmpty())
                successLayout.tvName.text = entity.doctorName
                successLayout.tvAudit.text = entity.doctorCheckTime
            }
            3 -> {
                // The selected look mirrors whether the prescription can still be edited; only
                // true counts, so null reads as false.
                binding.tvChangeRecord.isSelected = entity.modifiableHours == true
                binding.lltopBt.visibility = View.VISIBLE
                binding.llBottomBt.visibility = View.VISIBLE
                (binding.viewBg.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                binding.flBottomView.addView(auditErrorLayout.root)
                GlideUtil.loadImage(auditErrorLayout.ivCover, entity.avatar.orEmpty())
                auditErrorLayout.tvName.text = entity.doctorName
                auditErrorLayout.tvAudit.text = entity.doctorCheckTime
                auditErrorLayout.tvReason.text = String.format("驳回原因：%s", entity.reason)
                binding.tvChangeRecord.setOnClickListener {
                    // Checks the entity captured when this listener was set; each reload installs
                    // a new listener with fresh data.
                    if (entity.modifiableHours == true) {
                        addRecipeLaunch.launch(intent(HomePatientRecipeActivity::class.java) {
                            putExtras(
                                HomePatientRecipeActivity.getEditParams(
                                    entity.conOrderId.toString(),
                                    id,
                                    entity.child as ArrayList<TemplateListEntity.Info>
                                )
                            )
                        })
                    } else {
                        // Shown when modifiableHours is false or null.
                        ToastUtil.showShort("处方不可修改")
                    }
                }
            }
        }
    }

    /**
     * This status parameter is the check result and hides the field of the same name; only 2 goes
     * on to signing.
     */
    override fun checkSuccess(status: Int) {
        if (status == 2) {
            presenter.sign(id)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 签名
     */
    override fun signSuccess(url: String) {
        // Reads the flag that signStateSuccess stores: true takes the PDF preview and auto-sign
        // path, false opens the manual sign page.
        if (SPUtil.autoSignState) {
            presenter.getPdfViewUrl(id)
        } else {
            startActivity(intent(WebActivity::class.java) { putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_SIGN)) })
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 查询自动签名状态
     */
    override fun signStateSuccess(signState: Boolean) {
        // Persisted, so later signSuccess calls pick the branch from this value.
        SPUtil.autoSignState = signState
    }

    override fun getPdfViewUrSuccess(recipeId: String, url: String) {
        // Opens the PDF preview; only a RESULT_OK return triggers autoSign in signLaunch.
        signLaunch.launch(intent(WebActivity::class.java) { putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_AUTO_SIGN)) })
    }

    private val signLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A confirmed preview leads to autoSignSuccess.
                presenter.autoSign(id)
            }
        }

    /**
     * 自动签名
     */
    override fun autoSignSuccess(url: String) {
        // Opens the sign page from the auto-sign URL, then sets RESULT_OK and closes this screen
        // right away.
        signLaunch.launch(intent(WebActivity::class.java) { putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_SIGN)) })
        setResult(Activity.RESULT_OK)
        finish()
    }

}
