/*
 * Shows one prescription under audit and drives its approval, rejection and signing. initView and
 * obtainData ask the presenter for the detail, and the presenter answers through the View
 * callbacks. success fills the header and the list, then loadStatusLayout picks the bottom panel
 * by status. Approving goes through check, then sign, then either a plain signing page or, when
 * auto-sign is stored as on, a PDF preview, autoSign and a signing page. Rejecting, or reaching
 * the end of either signing path, sets RESULT_OK and closes the screen.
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
import com.draneria.base.utils.sex
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AuditDetailContract
import com.draneria.doctor.home.databinding.ActivityAuditDetailBinding
import com.draneria.doctor.home.databinding.IncludeAuditErrorBinding
import com.draneria.doctor.home.databinding.IncludeAuditSuccessBinding
import com.draneria.doctor.home.databinding.IncludeAuditWaitBinding
import com.draneria.doctor.home.entity.AuditRecipeInfoEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.draneria.doctor.home.presenter.AuditDetailPresenter
import com.draneria.doctor.home.view.adapter.AuditDetailAdapter
import com.draneria.doctor.home.view.dialog.auditDialog
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ToastUtil

class AuditDetailActivity : BaseMVPActivity<AuditDetailPresenter, ActivityAuditDetailBinding>(),
    AuditDetailContract.View {

    /**
     * id, status and checkStatus are filled from intent extras by the injector called in initView;
     * when an extra is missing, the default here stays.
     */
    @JvmField
    var id = ""

    // 1: waiting for audit, 2: approved, 3: rejected
    @JvmField
    var status = 1

    /**
     * Only when true does a waiting prescription get the cancel and commit buttons.
     */
    @JvmField
    var checkStatus = false

    /**
     * Each panel is inflated once and reused, so a reload adds the same root view again.
     */
    private val waitLayout by lazy { IncludeAuditWaitBinding.inflate(layoutInflater) }
    private val successLayout by lazy { IncludeAuditSuccessBinding.inflate(layoutInflater) }
    private val auditErrorLayout by lazy { IncludeAuditErrorBinding.inflate(layoutInflater) }
    private val waitDialog by lazy { MaterialDialog(this) }
    private val adapter by lazy { AuditDetailAdapter() }

    /**
     * After the edit screen returns OK, the detail is fetched again, and success redraws the
     * screen with the edited data.
     */
    private val addRecipeLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            presenter.recipeDetail(id)
        }
    }

    /**
     * When the PDF preview page returns OK, the presenter's autoSign runs, which leads to
     * autoSignSuccess.
     */
    private val signLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            presenter.autoSign(id)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the title is chosen, since status is read right after.
        ARouter.getInstance().inject(this)
        setTitleName(
            when (status) {
                1 -> "待审核"
                2 -> "审核通过"
                3 -> "已驳回"
                else -> ""
            }
        )
        // The rejection dialog sends status 3 together with the value the dialog passes back.
        waitDialog.auditDialog {
            presenter.check(id, 3, it)
        }
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.recipeDetail(id)
    }

    private fun initAdapter() {
        binding.rvRecipe.adapter = adapter
    }

    private fun loadStatusLayout(entity: AuditRecipeInfoEntity) {
        // Needed because success can run again after an edit; adding a root that already has a
        // parent makes Android throw IllegalStateException.
        binding.flBottomView.removeAllViews()
        when (status) {
            1 -> {
                // With no audit rights the bottom area stays empty, and the auto-sign state is not
                // refreshed.
                if (!checkStatus) return

                // Its answer is stored by signStateSuccess and later read by signSuccess to pick
                // the signing path.
                presenter.getAutoSignState()

                binding.flBottomView.addView(waitLayout.root)
                waitLayout.btnCancel.setOnClickListener {
                    waitDialog.show()
                }
                waitLayout.btnCommit.setOnClickListener {
                    presenter.check(id, 2)
                }
            }
            2 -> {
                binding.flBottomView.addView(successLayout.root)
                GlideUtil.loadImage(successLayout.ivCover, entity.avatar ?: "")
                successLayout.tvName.text = entity.doctorName
                successLayout.tvAudit.text = entity.doctorCheckTime
            }
            3 -> {
                val layout = binding.viewBg.layoutParams as ConstraintLayout.LayoutParams
                layout.topMargin = 0
                // A null modifiableHours counts as not editable, the same as false.
                binding.tvChangeRecord.isSelected = entity.modifiableHours == true

                binding.lltopBt.visibility = View.VISIBLE
                binding.llBottomBt.visibility = View.VISIBLE

                binding.flBottomView.addView(auditErrorLayout.root)
                GlideUtil.loadImage(auditErrorLayout.ivCover, entity.avatar ?: "")
                auditErrorLayout.tvName.text = entity.doctorName
                auditErrorLayout.tvAudit.text = entity.doctorCheckTime
                auditErrorLayout.tvReason.text = "驳回原因：%s".format(entity.reason)

                binding.tvChangeRecord.setOnClickListener {
                    // The flag is read again on each click, from the entity this panel was built
                    // with.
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
                        ToastUtil.showShort("处方不可修改")
                    }
                }
            }
        }
    }

    override fun success(entity: AuditRecipeInfoEntity) {
        // The string resource takes the patient name, the formatted sex and the age worked out
        // from the birthday.
        binding.tvUserInfo.text = getString(R.string.home_audit_detail_user_info).format(
            entity.patientName,
            entity.sex.sex(),
            entity.birthday.age()
        )
        binding.tvDiagnosis.text = entity.diagnosis
        adapter.setList(entity.child)

        loadStatusLayout(entity)
    }

    /**
     * Only an approval (2) goes on to signing; any other status, such as the rejection sent as 3,
     * ends the screen with RESULT_OK.
     */
    override fun checkSuccess(status: Int) {
        if (status == 2) {
            presenter.sign(id)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun signSuccess(url: String) {
        // The stored value is the one written by the last signStateSuccess; if this screen never
        // fetched it, an older stored value decides.
        if (SPUtil.getAutoSignState()) {
            presenter.getPdfViewUrl(id)
        } else {
            startActivity(intent(WebActivity::class.java) {
                putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_SIGN))
            })
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun signStateSuccess(signState: Boolean) {
        SPUtil.setAutoSignState(signState)
    }

    /**
     * Opens the PDF page in auto-sign mode through signLaunch, so that an OK result sets off
     * autoSign.
     */
    override fun getPdfViewUrSuccess(recipeId: String, url: String) {
        signLaunch.launch(intent(WebActivity::class.java) {
            putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_AUTO_SIGN))
        })
    }

    override fun autoSignSuccess(url: String) {
        signLaunch.launch(intent(WebActivity::class.java) {
            putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_SIGN))
        })
        setResult(Activity.RESULT_OK)
        finish()
    }
}
