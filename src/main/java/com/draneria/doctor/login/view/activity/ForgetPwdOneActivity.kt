/*
 * Collects a phone number and SMS code for password recovery, using the edit-password layout with
 * its fields relabelled. initView injects loginService and sets up the fields, then obtainData
 * wires the two buttons. The send button asks loginService for a code and starts a countdown. The
 * next button passes the code to the presenter, whose checkSuccess callback opens
 * ForgetPwdTwoActivity.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login.R
import com.draneria.doctor.login.contract.EditPasswordContract
import com.draneria.doctor.login.databinding.ActivityEditPasswordBinding
import com.draneria.doctor.login.presenter.EditPasswordPresenter
import com.draneria.doctor.login.utils.TimerUtil
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

@Route(path = "/login/forgetPwdOneActivity")
class ForgetPwdOneActivity :
    BaseMVPActivity<EditPasswordPresenter, ActivityEditPasswordBinding>(),
    EditPasswordContract.View {

    /**
     * Set by the generated injector during initView. If it stays null, the safe call in getSmsCode
     * makes the send button do nothing.
     */
    @Autowired
    @JvmField
    var loginService: LoginService? = null

    private val timerUtil = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.tvTitle.text = getString(R.string.login_lose_password)
        binding.btnSendCode.visibility = View.VISIBLE
        binding.editUsername.hint = getString(R.string.login_hint_phone)
        binding.editPassword.hint = getString(R.string.login_hint_phone_code)
        // A right padding of 65dp reserves room at the end of the code field. ForgetPwdTwoActivity
        // hides the send button and sets this padding back to 0.
        binding.editPassword.setPadding(
            0,
            binding.editPassword.paddingTop,
            ScreenUtils.dp2px(65f),
            binding.editPassword.paddingBottom
        )
        binding.btnLogin.text = getString(R.string.login_next)

        binding.editPassword.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun obtainData() {
        binding.btnSendCode.setOnClickListener {
            getSmsCode()
        }

        binding.btnLogin.setOnClickListener {
            next()
        }
    }

    private fun next() {
        val userName = binding.editUsername.text.toString()
        val smsCode = binding.editPassword.text.toString()
        // The code goes first and the phone number second. The presenter answers through
        // checkSuccess.
        presenter.checkCode(smsCode, userName)
    }

    override fun changePwdSuccess() {}

    override fun changeSuccess() {}

    private fun getSmsCode() {
        val s = binding.editUsername.text.toString()

        loginService?.getSmsCode(s, 3, object : LoginService.SmsCodeListener {
            override fun success() {
                // Counts 59999 ms in 1000 ms ticks, just under a minute. While it runs, the button
                // is disabled and shows the seconds left; when it finishes, the button is enabled
                // again with its send label.
                timerUtil.timerClick(59999L, 1000L) { seconds, _, finished ->
                    if (finished) {
                        binding.btnSendCode.isEnabled = true
                        binding.btnSendCode.text = getString(R.string.login_send_code)
                    } else {
                        binding.btnSendCode.isEnabled = false
                        binding.btnSendCode.text =
                            String.format(getString(R.string.login_seconds_code), seconds)
                    }
                }
            }

            override fun failure(error: String) {}
        })
    }

    /**
     * The checked code travels as the "code" extra, which ForgetPwdTwoActivity's injector reads
     * back.
     */
    override fun checkSuccess(code: String) {
        startActivity(ForgetPwdTwoActivity::class.java, ForgetPwdTwoActivity.getParam(code))
    }

}
