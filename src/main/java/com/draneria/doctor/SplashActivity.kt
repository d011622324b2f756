/*
 * Runs the first-launch screen: a privacy consent bottom sheet over a paged set of launch images,
 * then a choice between the main screen and the login screen. initView injects loginService
 * through ARouter and shows the consent sheet. obtainData wires the ViewPager2 adapter, indicator
 * and page callback, then asks the presenter for images, which arrive in launchImg or onFailed.
 * The start button and a tap on the last page both call startMain, which pings the network, then
 * picks weChatCacheLogin, cacheLogin or startLogin from the stored login type and credentials.
 */
package com.draneria.doctor

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.dialog.Callback
import com.draneria.base.dialog.initPrivacy
import com.draneria.base.dialog.spannable
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.doctor.contract.LaunchContract
import com.draneria.doctor.databinding.ActivitySplashBinding
import com.draneria.doctor.entity.LaunchEntity
import com.draneria.doctor.login.view.activity.LoginActivity
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.doctor.presenter.LaunchPresenter
import com.draneria.doctor.push.MPaasImpl
import com.draneria.doctor.view.activity.adapter.SplashAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class SplashActivity : BaseMVPActivity<LaunchPresenter, ActivitySplashBinding>(), LaunchContract.View {
    /**
     * Created on first use in obtainData; the page callback and the item click both compare
     * positions against its data size.
     */
    private val adapter: SplashAdapter by lazy { SplashAdapter() }

    /**
     * Stays null until ARouter.inject runs in initView; startMain calls it with ?. so a null
     * service skips the login call.
     */
    @Autowired
    @JvmField
    var loginService: LoginService? = null

    /**
     * Built lazily on the privacyDialog.show() call in initView, with this activity as its
     * context.
     */
    private val privacyDialog: MaterialDialog by lazy {
        MaterialDialog(this@SplashActivity, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            initPrivacy(this,
                context.getString(R.string.base_hint),
                spannable(String.format(context.getString(R.string.base_privacy), "示例健康"), intArrayOf(18, 24, 25, 31), ContextCompat.getColor(context, R.color.color_main),
                    object :
                        Callback {
                        // spanIndex 0 opens the agreement text and 1 opens the privacy text; any
                        // other index does nothing.
                        override fun onClick(widget: View, spanIndex: Int) {
                            when (spanIndex) {
                                0 -> {
                                    startActivity(intent<RichTextActivity> {
                                        putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_AGREEMENT))
                                    })
                                }
                                1 -> {
                                    startActivity(intent<RichTextActivity> {
                                        putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY))
                                    })
                                }
                            }
                        }
                    })) { view ->
                when (view?.id) {
                    // Declining closes the sheet and ends the activity without storing acceptance.
                    R.id.tvCancel -> {
                        dismiss()
                        finish()
                    }
                    // Acceptance is stored before MPaasImpl.init runs, then the sheet closes and
                    // the pages behind it stay in use.
                    R.id.tvConfirm -> {
                        AndroidSPUtil.setPrivacyAccepted(true)
                        MPaasImpl.init()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before startMain, which reads the injected loginService.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }.init()
        // Shown on every creation of this activity, whatever acceptance was stored before.
        privacyDialog.show()
    }

    override fun obtainData() {
        binding.splashVp.adapter = adapter
        binding.startMain.setOnClickListener { startMain() }
        // Only a tap on the last item starts the app: with 3 items, only position 2 calls
        // startMain.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size - 1 == position) {
                startMain()
            }
        }
        // The start button shows only on the last page: with 4 pages it is visible at position 3
        // and gone at 0 to 2.
        binding.splashVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (this@SplashActivity.adapter.data.size - 1 == position) {
                    binding.startMain.visibility = View.VISIBLE
                } else {
                    binding.startMain.visibility = View.GONE
                }
            }

        })
        binding.indicator.setViewPager(binding.splashVp)
        // Keeps the indicator in step when setList later fills the pages from the presenter's
        // reply.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        // The reply arrives in launchImg on success or onFailed on error, and both paths can lead
        // to startLogin.
        presenter.getLaunchImg(5)
    }

    // Tries a cached login once the network is reachable, otherwise falls back to the login page.
    private fun startMain() {
        // The loading state covers the async ping; every branch of the callback leaves this screen
        // or hands off to the login service.
        loading()
        NetworkUtils.isAvailableByPingAsync { isAvailable: Boolean ->
            if (!isAvailable) {
                "当前网络环境差，请稍后重试".show()
                startLogin()
                finish()
            } else {
                // loginType 2 takes weChatCacheLogin without checking the saved username or
                // password.
                if (SPUtil.Login.loginType == 2) {
                    loginService?.weChatCacheLogin(object : LoginService.LoginListener {
                        override fun success() {
                            startActivity(MainActivity::class.java)
                            finish()
                        }

                        override fun failure(error: String) {
                            error.show()
                            startLogin()
                            finish()
                        }
                    })
                } else {
                    // Any one of not logged in, empty username or empty password sends the user to
                    // login without calling the service.
                    if (!SPUtil.Login.isLogin || SPUtil.Login.username.isNullOrEmpty() || SPUtil.Login.password.isNullOrEmpty()) {
                        startLogin()
                    } else {
                        SPUtil.Login.loginType = 1
                        loginService?.cacheLogin(object : LoginService.LoginListener {
                            override fun success() {
                                startActivity(MainActivity::class.java)
                                finish()
                            }

                            // Unlike the weChatCacheLogin failure, the service's error text is not
                            // shown here.
                            override fun failure(error: String) {
                                "自动登录失败，请手动登录".show()
                                startLogin()
                                finish()
                            }
                        })
                    }
                }
            }
        }
    }

    fun startLogin() {
        MPaasImpl.unBind()
        // Clears everything stored through SPUtil, including the login type and credentials that
        // startMain reads.
        SPUtil.clearAll()
        startActivity(LoginActivity::class.java)
        finish()
    }

    override fun isSwipeBack(): Boolean = false

    override fun launchImg(list: MutableList<LaunchEntity>) {
        // An empty list means there are no pages to show, so the user goes straight to login.
        if (list.size < 1) {
            startLogin()
        } else {
            adapter.setList(list)
        }
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Runs after the base class handles the error message.
        startLogin()
    }

    override fun titleLayoutView(): View? = null
}
