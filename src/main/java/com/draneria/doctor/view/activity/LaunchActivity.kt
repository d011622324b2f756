/*
 * Launch screen that shows a server-provided image for a few seconds, then routes the user onward.
 * Without privacy consent the user goes to SplashActivity. Otherwise startMain checks the network
 * and tries a cached WeChat or password login before opening MainActivity or LoginActivity. The
 * countdown, the skip button, an empty image list and a failed load are the four paths that lead
 * onward, and they share one TimerUtil that is cancelled whenever another path takes over.
 */
package com.draneria.doctor.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.doctor.MainActivity
import com.draneria.doctor.SplashActivity
import com.draneria.doctor.contract.LaunchContract
import com.draneria.doctor.databinding.ActivityLaunchBinding
import com.draneria.doctor.entity.LaunchEntity
import com.draneria.doctor.login.utils.TimerUtil
import com.draneria.doctor.login.view.activity.LoginActivity
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.doctor.presenter.LaunchPresenter
import com.draneria.doctor.push.MPaasImpl
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 启动页
 */
class LaunchActivity : BaseMVPActivity<LaunchPresenter, ActivityLaunchBinding>(), LaunchContract.View {

    // Injected by the ARouter syringe
    @JvmField
    var loginService: LoginService? = null

    /**
     * Cancelled by the skip button, by an empty image list and in onDestroy, so its callback does
     * not route again after another path has already left this screen.
     */
    private val time = TimerUtil()

    override fun titleLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Fills loginService through LaunchActivity$$ARouter$$Autowired before anything can reach
        // startMain.
        ARouter.getInstance().inject(this)
        // Without privacy consent the launch screen is skipped entirely; obtainData repeats this
        // check so it starts no request or timer on the finishing activity.
        if (!AndroidSPUtil.isPrivacyAccepted) {
            startActivity(intent(SplashActivity::class.java))
            finish()
            return
        }
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }.init()
        // ImmersionBar sizes viewPadding to the status bar height, since the bars themselves are
        // hidden.
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
    }

    override fun obtainData() {
        if (!AndroidSPUtil.isPrivacyAccepted) return
        // The presenter answers through launchImg with the entries, or through onFailed on error.
        presenter.getLaunchImg(2)

        // Skipping stops the countdown first so its finish callback cannot route a second time,
        // then routes exactly as the countdown's finish does.
        binding.tvSkip.setOnClickListener {
            time.cancelTimer()
            if (AndroidSPUtil.isPrivacyAccepted)
                startMain()
            else {
                startActivity(intent(SplashActivity::class.java))
                finish()
            }
        }

        // Runs for 5999 ms in 1000 ms ticks; each tick writes the seconds it receives into the
        // skip label, and the finishing call routes like the skip button.
        time.timerClick(5999, 1000) { seconds, _, isFinish ->
            when (isFinish) {
                true -> {
                    when (AndroidSPUtil.isPrivacyAccepted) {
                        true -> startMain()
                        false -> {
                            startActivity(intent(SplashActivity::class.java))
                            finish()
                        }
                    }
                }
                false -> {
                    binding.tvSkip.text = "跳过$seconds"
                }
            }
        }
    }

    override fun launchImg(entity: MutableList<LaunchEntity>) {
        // With no image there is nothing to wait for, so the timer is stopped and the user is
        // routed at once.
        if (entity.size < 1) {
            time.cancelTimer()
            when (!AndroidSPUtil.isPrivacyAccepted) {
                true -> {
                    startActivity(intent(SplashActivity::class.java))
                    finish()
                }
                false -> startMain()
            }
            return
        }
        // Only the first entry is shown; a null URL is passed to GlideUtil as an empty string.
        GlideUtil.loadImage(binding.ivLaunch, entity[0].imgUrl ?: "")
    }

    /**
     * Any load error sends the user to SplashActivity without checking consent; the timer keeps
     * running until onDestroy cancels it.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        startActivity(intent(SplashActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        time.cancelTimer()
    }

    private fun startMain() {
        // The loading indicator stays up while the ping and the login calls run; each result opens
        // either LoginActivity or MainActivity.
        loading()
        NetworkUtils.isAvailableByPingAsync { available ->
            if (!available) {
                // With no reachable network a cached login cannot succeed, so the user goes
                // straight to manual login.
                show("当前网络环境差，请稍后重试")
                startLogin()
                finish()
                return@isAvailableByPingAsync
            }

            // loginType 2 takes the WeChat cached login and skips the username and password check
            // below; on failure it shows the error it was given.
            if (SPUtil.Login.loginType == 2) {
                loginService?.weChatCacheLogin(object : LoginService.LoginListener {
                    override fun success() {
                        startActivity(MainActivity::class.java)
                        finish()
                    }

                    override fun failure(error: String) {
                        show(error)
                        startLogin()
                        finish()
                    }
                })

                return@isAvailableByPingAsync
            }

            // The password path needs the logged-in flag plus a non-empty saved username and
            // password; if any is missing, the user goes to manual login.
            if (!SPUtil.Login.isLogin || SPUtil.Login.username.isNullOrEmpty() || SPUtil.Login.password.isNullOrEmpty()) {
                startLogin()
                return@isAvailableByPingAsync
            }
            // The type is stored as 1 before the call, so it stays 1 whether the cached login
            // succeeds or fails.
            SPUtil.Login.loginType = 1
            loginService?.cacheLogin(object : LoginService.LoginListener {
                override fun success() {
                    startActivity(MainActivity::class.java)
                    finish()
                }

                override fun failure(error: String) {
                    show("自动登录失败，请手动登录")
                    startLogin()
                    finish()
                }
            })

        }
    }

    /**
     * Shared by every failed or skipped login path: MPaasImpl.unBind runs before LoginActivity
     * opens, and finishing keeps Back from returning to the launch screen.
     */
    internal fun startLogin() {
        MPaasImpl.unBind()
        startActivity(LoginActivity::class.java)
        finish()
    }
}
