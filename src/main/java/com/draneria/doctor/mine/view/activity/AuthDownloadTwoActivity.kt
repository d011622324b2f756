/*
 * Screen that sends an SMS code to the stored login username and then runs a one-minute countdown
 * on the send button. The LoginService comes from ARouter injection in initView, and obtainData
 * wires the send and confirm clicks. A successful send expands the phone-code text and starts the
 * timer, whose ticks keep the button disabled and relabelled until the timeout restores it.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.AnimationUtil
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.AuthDownloadTwoContract
import com.draneria.doctor.mine.databinding.ActivityAuthDownloadTwoBinding
import com.draneria.doctor.mine.presenter.AuthDownloadTwoPresenter
import com.draneria.doctor.mine.utils.TimerUtil
import com.draneria.mvp.BaseMVPActivity

class AuthDownloadTwoActivity :
    BaseMVPActivity<AuthDownloadTwoPresenter, ActivityAuthDownloadTwoBinding>(), AuthDownloadTwoContract.View {

    // Filled in by the ARouter syringe when inject(this) is called
    @JvmField
    var loginString: LoginService? = null

    private val timer = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        // loginString stays null until this injection runs, and while it is null the send-code
        // click does nothing.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_auth_download_two))
    }

    override fun obtainData() {
        binding.btnSendCode.setOnClickListener {
            loginString?.let { login ->
                val username = SPUtil.Login.getUsername() ?: ""
                login.getSmsCode(username, 1, object : LoginService.SmsCodeListener {
                    override fun success() {
                        binding.tvPhoneCode.text =
                            String.format(getString(R.string.mine_auth_phone_code), SPUtil.Login.getUsername())
                        AnimationUtil.expand(binding.tvPhoneCode)
                        // Passes a total of 59,999 ms (1000 * 60 - 1) with a 1000 ms step to
                        // timerClick.
                        timer.timerClick(1000 * 60 - 1, 1000) { seconds, _, isTimeOut ->
                            if (isTimeOut) {
                                binding.btnSendCode.isEnabled = true
                                binding.btnSendCode.text = getString(R.string.mine_send_code)
                            } else {
                                binding.btnSendCode.isEnabled = false
                                // The tick callback's seconds are passed straight into the format
                                // string, so the string resource must expect that value as given.
                                binding.btnSendCode.text =
                                    String.format(getString(R.string.mine_seconds_code), seconds)
                            }
                        }
                    }

                    override fun failure(error: String) {

                    }
                })
            }
        }
        binding.tvConfirm.setOnClickListener {
            val path = "/app/mainActivity"
            // Finishing after navigating removes this screen, so pressing back from the main
            // screen does not return here.
            ARouter.getInstance().build(path).navigation(this)
            finish()
        }
    }

}
