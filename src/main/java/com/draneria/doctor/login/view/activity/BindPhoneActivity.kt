/*
 * Screen that binds a phone number, either for the current account or, when bindType is 2, with a
 * WeChat unionid. initView injects the routed fields first and then picks the layout variant.
 * obtainData sends both fields to the presenter. The send-code button asks the login service for
 * an SMS and then runs a countdown on the button. Presenter results come back through the contract
 * callbacks: a phone bind logs the user out, and a WeChat bind opens the main screen.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login.R
import com.draneria.doctor.login.contract.EditPasswordContract
import com.draneria.doctor.login.databinding.ActivityEditPasswordBinding
import com.draneria.doctor.login.presenter.EditPasswordPresenter
import com.draneria.doctor.login.utils.TimerUtil
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.manager.AppManager
import com.draneria.utils.show

@Route(path = "/login/bindPhoneActivity")
class BindPhoneActivity : BaseMVPActivity<EditPasswordPresenter, ActivityEditPasswordBinding>(),
    EditPasswordContract.View {

    /**
     * Set by the ARouter injector and null until initView runs, so the safe calls skip the service
     * before then.
     */
    @JvmField
    var loginService: LoginService? = null

    /**
     * 1 手机号
     * 2 微信
     */
    @JvmField
    var bindType: Int = 1

    /**
     * Read only by the WeChat bind, and empty unless the intent carries it.
     */
    @JvmField
    var unionid: String = ""

    private val timerUtil = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        // Must come before the when below, because bindType only takes the intent's value during
        // injection.
        ARouter.getInstance().inject(this)
        when (bindType) {
            2 -> weChatView()
            else -> defaultView()
        }
    }

    override fun checkSuccess(code: String) {

    }

    override fun changeSuccess() {

    }

    override fun obtainData() {
        // In both variants, the username field holds the phone and the password field holds the
        // SMS code, as the hints set below show.
        binding.btnLogin.setOnClickListener {
            val username = binding.editUsername.text.toString()
            val password = binding.editPassword.text.toString()
            when (bindType) {
                2 -> {
                    presenter.weChatBind(unionid, username, password)
                }
                else -> {
                    presenter.bindPhone(username, password)
                }
            }
        }

        binding.btnSendCode.setOnClickListener {
            getSmsCode()
        }
    }

    private fun getSmsCode() {
        val phone = binding.editUsername.text.toString()
        // This screen passes 5 as the second argument, while EditPasswordActivity passes 3.
        loginService?.getSmsCode(phone, 5, object : LoginService.SmsCodeListener {
            override fun success() {
                // The button stays disabled and shows 59 counting down, then is re-enabled with
                // its send-code label.
                timerUtil.timerClick(59999, 1000) { seconds, _, isFinish ->
                    if (isFinish) {
                        binding.btnSendCode.isEnabled = true
                        binding.btnSendCode.text = getString(R.string.login_send_code)
                    } else {
                        binding.btnSendCode.isEnabled = false
                        binding.btnSendCode.text = String.format(getString(R.string.login_seconds_code), seconds)
                    }
                }
            }

            override fun failure(error: String) {
                show(error)
            }

        })
    }

    /**
     * Differs from defaultView only in the title text and the username hint.
     */
    private fun weChatView() {
        binding.tvTitle.text = "绑定账号"
        binding.btnSendCode.visibility = View.VISIBLE
        binding.editUsername.hint = getString(R.string.login_hint_wechat_bind_phone)
        binding.editPassword.hint = getString(R.string.login_hint_phone_code)
        // Clears the horizontal padding but keeps the vertical padding.
        binding.editPassword.setPadding(
            0,
            binding.editPassword.paddingTop,
            0,
            binding.editPassword.paddingBottom
        )

        binding.btnLogin.text = getString(R.string.login_next)

        binding.editPassword.inputType = EditorInfo.TYPE_CLASS_NUMBER
    }

    private fun defaultView() {
        binding.tvTitle.text = getString(R.string.login_bind_phone)
        binding.btnSendCode.visibility = View.VISIBLE
        binding.editUsername.hint = getString(R.string.login_hint_bind_phone)
        binding.editPassword.hint = getString(R.string.login_hint_phone_code)
        binding.editPassword.setPadding(
            0,
            binding.editPassword.paddingTop,
            0,
            binding.editPassword.paddingBottom
        )

        binding.btnLogin.text = getString(R.string.login_next)

        binding.editPassword.inputType = EditorInfo.TYPE_CLASS_NUMBER
    }

    /**
     * After a phone bind the user is told to log in again and is logged out, and both logout
     * callbacks are empty.
     */
    override fun bindSuccess() {
        super.bindSuccess()
        show("更换手机号成功，请重新登录")
        loginService?.logout(object : LoginService.LoginListener {
            override fun success() {

            }

            override fun failure(error: String) {
            }

        })
    }

    /**
     * Opens the main screen, finishes this activity, then finishes LoginActivity through
     * AppManager as well.
     */
    override fun weChatSuccess() {
        super.weChatSuccess()
        ARouter.getInstance().build("/app/mainActivity").navigation()
        finish()
        AppManager.getInstance().finishActivity(LoginActivity::class.java)
    }

    /**
     * A null message is not shown.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }

    override fun changePwdSuccess() {
    }
}
