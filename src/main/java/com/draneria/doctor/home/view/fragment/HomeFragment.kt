/*
 * Shows the doctor's home screen: a profile header, a grid of shortcut menu items and two short
 * lists, and sends each tap to the screen that matches it. The presenter supplies the data and
 * calls back listIntro and doctorMsgList, which fill the strategy and survey adapters, and isAuth,
 * which can block use with a dialog. initView must run first, so that the injected services are
 * set and the adapters are attached. After that, each onResume refreshes the user profile, and
 * only when that succeeds does it reload the lists, redraw the header, change the menu and start
 * the IM login if one is needed.
 */
package com.draneria.doctor.home.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuicore.TUILogin
import com.lannevan.home_export.service.IMService
import com.draneria.base.activity.WebActivity
import com.draneria.base.activity.WebActivity.Companion.WebUrlParam
import com.draneria.base.entity.LoginEvent
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.base.utils.setSpanSize
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.HomeContract
import com.draneria.doctor.home.databinding.ActivityHomeBinding
import com.draneria.doctor.home.entity.DoctorMsgEntity
import com.draneria.doctor.home.entity.IntroEntity
import com.draneria.doctor.home.entity.MenuEntity
import com.draneria.doctor.home.patient.view.activity.chat.ChatActivity
import com.draneria.doctor.home.presenter.HomePresenter
import com.draneria.doctor.home.view.activity.ArticleListActivity
import com.draneria.doctor.home.view.activity.AuditPageActivity
import com.draneria.doctor.home.view.activity.BusinessCardActivity
import com.draneria.doctor.home.view.activity.CommonDrugsActivity
import com.draneria.doctor.home.view.activity.ConsultationActivity
import com.draneria.doctor.home.view.activity.MeetingSignInActivity
import com.draneria.doctor.home.view.activity.StrategyActivity
import com.draneria.doctor.home.view.activity.SurveyActivity
import com.draneria.doctor.home.view.activity.TemplateListActivity
import com.draneria.doctor.home.view.adapter.HomeStrategyAdapter
import com.draneria.doctor.home.view.adapter.HomeSurveyAdapter
import com.draneria.doctor.home.view.adapter.MenuAdapter
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPFragment
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import org.greenrobot.eventbus.EventBus

@Route(path = "/home/homeFragment")
class HomeFragment : BaseMVPFragment<HomePresenter, ActivityHomeBinding>(), HomeContract.IHomeView {
    /**
     * Holds the short consultation list shown on the home screen; doctorMsgList replaces its
     * contents.
     */
    private val surveyAdapter by lazy {
        HomeSurveyAdapter()
    }

    /**
     * Holds the short strategy list; listIntro replaces its contents.
     */
    private val strategyAdapter by lazy {
        HomeStrategyAdapter()
    }

    /**
     * Holds the shortcut grid; initClick fills it with menuList, and onResume may add or remove
     * the audit entry.
     */
    private val menuAdapter by lazy {
        MenuAdapter()
    }

    /**
     * Filled by ARouter.inject in initView and null until then; every use goes through ?. so a
     * failed lookup makes the call a no-op.
     */
    @JvmField
    @Autowired
    var imService: IMService? = null

    @JvmField
    @Autowired
    var loginService: LoginService? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must come before any path that reads imService or loginService, because both stay null
        // until this injection runs.
        ARouter.getInstance().inject(this)
        initClick()
        initItemClicks()
    }

    private fun initItemClicks() {
        surveyAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as DoctorMsgEntity
            // The chat screen gets this item's order id, peer IM id and timing, with status fixed
            // to 2 for every entry opened from here.
            startActivity(activity.intent(ChatActivity::class.java) {
                putExtra("orderId", entity.id)
                putExtra("imId", entity.userId)
                putExtra("status", 2)
                putExtra("consultType", entity.consultType)
                putExtra("endTime", entity.getTimeDetail())
            })
        }

        strategyAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as IntroEntity
            // Opens the strategy article in the web screen; an entity with a null id sends an
            // empty artId instead of leaving the key out.
            startActivity(activity.intent(WebActivity::class.java) {
                putExtras(
                    WebActivity.params(
                        WebUrlParam.Type.WEB_TYPE_STRATEGY,
                        mutableMapOf(Pair("artId", entity.id ?: "")),
                        entity.name,
                        entity.imgUrl
                    )
                )
            })
        }

        binding.run {
            rvSurvey.adapter = surveyAdapter
            rvStrategy.adapter = strategyAdapter
        }
    }

    override fun obtainData() {
    }

    /**
     * Called only from the profile refresh success in onResume, so the lists reload on every
     * resume, but only after the user data is current.
     */
    private fun loadData() {
        presenter.run {
            getIntro()
            // Passes 3, which is the count requested for the short home list; the "more" link
            // opens the full list.
            doctorMsgList(3)
        }
    }


    override fun homeListSuccess(data: String) {

    }

    override fun listIntro(list: List<IntroEntity>) {
        strategyAdapter.setList(list)
    }

    override fun doctorMsgList(list: List<DoctorMsgEntity>) {
        surveyAdapter.setList(list)
    }

    /**
     * An empty url means no dialog is shown. Otherwise a dialog that cannot be dismissed by back
     * or an outside tap leaves two choices: open the url in the web screen, or log out.
     */
    override fun isAuth(url: String) {
        if (url.isNotEmpty()) {
            val dialog = MaterialDialog(requireActivity())
            dialog.cancelable(false)
            dialog.title(text = "账号认证")
            dialog.message(text = "您的账号还未认证签名，暂无法使用。请立即前往认证")
            dialog.positiveButton(text = "去认证") {
                dialog.dismiss()
                startActivity(activity.intent(WebActivity::class.java) {
                    putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_ADD_FDD))
                })
            }
            dialog.negativeButton(text = "退出") {
                dialog.dismiss()
                // Logs out with no listener; if loginService was never injected, this button only
                // closes the dialog.
                loginService?.logout(null)
            }
            dialog.show()
        }
    }

    /**
     * Lazy because getString needs an attached fragment. The same instance is reused on every
     * resume, so contains and remove in onResume find the exact object that was added. NONE mode
     * skips locking, so it must only be touched from one thread.
     */
    private val auditListEntity by lazy(LazyThreadSafetyMode.NONE) {
        MenuEntity(R.drawable.home_icon_audit, getString(R.string.home_menu_audit_title))
    }

    /**
     * Seven starting entries. The audit entry is not included here and is inserted later by
     * onResume for users who qualify.
     */
    private val menuList by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(
            MenuEntity(R.drawable.home_icon_diagnosis, getString(R.string.home_menu_diagnosis_title)),
            MenuEntity(R.drawable.home_icon_template, getString(R.string.home_menu_template_title)),
            MenuEntity(R.drawable.home_icon_drugs, getString(R.string.home_menu_drugs_title)),
            MenuEntity(R.drawable.home_icon_article, getString(R.string.home_menu_article_title)),
            MenuEntity(R.drawable.home_icon_card, getString(R.string.home_menu_card_title)),
            MenuEntity(R.drawable.home_icon_sign_in, getString(R.string.home_menu_sign_in_title)),
            MenuEntity(R.drawable.home_icon_cro, getString(R.string.home_menu_cro_title))
        )
    }

    private fun initClick() {
        binding.run {
            // Attaches the adapter before setList below so the grid shows its items as soon as
            // they are set.
            includeMenu.rvDiagnosis.adapter = menuAdapter
        }
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            val menuEntity = adapter.getItem(position) as MenuEntity
            val title = menuEntity.content
            // Matches on the visible title rather than the position, so the audit entry can be
            // inserted at index 2 without moving the other targets. Two resources with the same
            // text would route to the first matching branch, and a title with no branch does
            // nothing.
            when (title) {
                getString(R.string.home_menu_diagnosis_title) -> {
                    startActivity(Intent(activity, ConsultationActivity::class.java))
                }

                getString(R.string.home_menu_template_title) -> {
                    startActivity(Intent(activity, TemplateListActivity::class.java))
                }

                getString(R.string.home_menu_audit_title) -> {
                    startActivity(Intent(activity, AuditPageActivity::class.java))
                }

                getString(R.string.home_menu_drugs_title) -> {
                    startActivity(Intent(activity, CommonDrugsActivity::class.java))
                }

                getString(R.string.home_menu_article_title) -> {
                    startActivity(Intent(activity, ArticleListActivity::class.java))
                }

                getString(R.string.home_menu_card_title) -> {
                    startActivity(Intent(activity, BusinessCardActivity::class.java))
                }

                getString(R.string.home_menu_survey_title) -> {
                    startActivity(Intent(activity, SurveyActivity::class.java))
                }

                getString(R.string.home_menu_sign_in_title) -> {
                    startActivity(Intent(activity, MeetingSignInActivity::class.java))
                }

                getString(R.string.home_menu_cro_title) -> {
                    startActivity(activity.intent(WebActivity::class.java) {
                        // Loads the H5 page with the stored login token appended to the query
                        // string, so the page receives the current session.
                        putExtras(WebActivity.params("https://api.medportal.example/cro/h5/index.html?token=${SPUtil.token}"))
                    })
                }
            }
        }
        menuAdapter.setList(menuList)
        binding.run {
            tvStrategyMore.setOnClickListener {
                startActivity(activity.intent(StrategyActivity::class.java))
            }
            tvSurveyMore.setOnClickListener {
                startActivity(Intent(activity, ConsultationActivity::class.java))
            }
            ivUser.setOnClickListener {
                val userInfoEntity = SPUtil.userInfoEntity
                // Status 0 opens the change screen. Every other value, including a null user or
                // null status, opens the auth screen.
                when (userInfoEntity?.qualificationsStatus) {
                    0 -> {
                        ARouter.getInstance().build("/mine/authChangeActivity").navigation()
                    }

                    1, 2 -> {
                        ARouter.getInstance().build("/mine/authActivity").navigation()
                    }

                    else -> {
                        ARouter.getInstance().build("/mine/authActivity").navigation()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The whole refresh depends on this callback; if the user info task does not report
        // success, the lists, header and IM login stay as they were.
        userInfoTask(callback = object : Callback {
            override fun success() {
                loadData()
                val entity = SPUtil.userInfoEntity
                if (entity != null) {
                    entity.apply {
                        // A user with no name is sent to the profile editor (type 1), and the rest
                        // of the header setup is skipped on that resume.
                        if (name.isNullOrEmpty()) {
                            ARouter.getInstance().build("/mine/userInfoEditorActivity")
                                .withString("title", "填写个人信息").withInt("type", 1)
                                .navigation()
                        } else {
                            // If either identity flag is 1, the audit entry is added at index 2,
                            // right after the diagnosis and template entries. If neither is 1, it
                            // is removed. The contains checks keep repeated resumes from adding it
                            // twice.
                            if ((identityType == 1 || identityDoctorType == 1)) {
                                if (!menuAdapter.data.contains(auditListEntity)) {
                                    menuAdapter.addData(2, auditListEntity)
                                }
                            } else if (menuAdapter.data.contains(auditListEntity)) {
                                menuAdapter.remove(auditListEntity)
                            }
                            // The account check runs only when logged in; its result comes back
                            // through isAuth.
                            if (SPUtil.Login.isLogin()) {
                                presenter.isAuth()
                            }
                            GlideUtil.loadImageCircle(
                                binding.ivUser,
                                avatar ?: "",
                                ScreenUtils.dp2px(30f),
                                null
                            )
                            binding.tvUserName.text = name
                            binding.tvUserJobName.text = titleName
                            binding.run {
                                // An ifOpen of 1 means online; any other value, including null,
                                // shows the off switch and the offline label.
                                ivSwitchIfOpen.setImageResource(
                                    if (ifOpen == 1) {
                                        R.drawable.home_switch_on
                                    } else {
                                        R.drawable.home_switch_off
                                    }
                                )
                                binding.tvIfOpen.setText(
                                    when (ifOpen) {
                                        1 -> "在线"
                                        else -> "离线"
                                    }
                                )
                                // The tag holds the current state, so a tap reads it instead of
                                // the profile value captured when the listener was set. For
                                // example, ifOpen 1 draws the switch on with tag 1; a tap switches
                                // it off, sets the tag to 2 and sends updateIfOpen(id, 2), and the
                                // next tap sends 1.
                                ivSwitchIfOpen.setTag(R.id.tag_view_content_id, ifOpen)
                                // This is set again on every successful resume, and each new
                                // listener replaces the previous one, so only the latest profile
                                // id is sent.
                                binding.ivSwitchIfOpen.setOnClickListener {
                                    if (ivSwitchIfOpen.getTag(R.id.tag_view_content_id) as Int == 1) {
                                        ivSwitchIfOpen.setImageResource(R.drawable.home_switch_off)
                                        binding.ivSwitchIfOpen.setTag(R.id.tag_view_content_id, 2)
                                        binding.tvIfOpen.setText("离线")
                                        presenter.updateIfOpen(id.toString(), 2)
                                    } else {
                                        ivSwitchIfOpen.setImageResource(R.drawable.home_switch_on)
                                        binding.ivSwitchIfOpen.setTag(R.id.tag_view_content_id, 1)
                                        binding.tvIfOpen.setText("在线")
                                        presenter.updateIfOpen(id.toString(), 1)
                                    }
                                }
                            }
                            binding.tvUserHospital.text = hospitalName
                            binding.ivAuth.setImageResource(
                                when (qualificationsStatus) {
                                    // Only status 2 shows the verified badge; 0, 1 and null all
                                    // show the unverified one.
                                    2 -> R.drawable.home_yet_auth
                                    else -> R.drawable.home_no_auth
                                }
                            )
                            val reTimeValue = String.format(
                                getString(R.string.home_re_time_value),
                                answerTime.toString()
                            )
                            val evaluateValue = String.format(
                                getString(R.string.home_evaluate_value),
                                goodRate
                            )
                            // Shrinks only the last character to half size. For example, if the
                            // formatted text is 4 characters long, the span covers index 3 to 4,
                            // so the final unit sign is drawn smaller than the number.
                            binding.tvReTimeValue.setSpanSize(
                                reTimeValue,
                                reTimeValue.length - 1,
                                reTimeValue.length,
                                0.5f
                            )
                            binding.tvReceiveNumberValue.text = serviceCount.toString()
                            binding.tvEvaluateValue.setSpanSize(
                                evaluateValue,
                                evaluateValue.length - 1,
                                evaluateValue.length,
                                0.6f
                            )
                            // Starts the IM login only when the chat SDK is not already logged in.
                            // It posts LoginEvent(4) first and falls back to an empty id when none
                            // is stored.
                            if (!TUILogin.isUserLogined()) {
                                EventBus.getDefault().post(LoginEvent(4))
                                imService?.initSDKLogin(
                                    SPUtil.imId ?: "",
                                    object :IMService.IMLoginCallback{
                                        override fun onSuccess() {
                                        }

                                        override fun onError(errorCode: Int, errorMsg: String?) {
                                            "IM登录失败, 请重新登录".show()
                                        }
                                    },
                                    object :IMService.IMKickedOfflineListener{
                                        // Being kicked offline by the IM side logs out of the app
                                        // too, with empty result handlers.
                                        override fun logout() {
                                            loginService?.logout(object :LoginService.LoginListener{
                                                override fun failure(error: String) {

                                                }

                                                override fun success() {

                                                }

                                            })
                                        }

                                        override fun logBackIn() {

                                        }

                                    }
                                )
                            }
                        }
                    }
                }
            }
        })
    }

}
