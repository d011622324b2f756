/*
 * Screen for changing the password that reuses the bind-phone layout with the send-code button set
 * to GONE. initView injects the service and turns both fields into masked inputs of at most 20
 * characters. The confirm button, or the keyboard's done action on the second field, passes both
 * fields to the presenter's changePwd. On success the user is told to log in again and is logged
 * out.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
import android.text.InputFilter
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
import com.draneria.utils.show

@Route(path = "/login/editPasswordActivity")
class EditPasswordActivity : BaseMVPActivity<EditPasswordPresenter, ActivityEditPasswordBinding>(),
        EditPasswordContract.View {

    @JvmField
    var service: LoginService? = null
    /**
     * Drives the send-code button's countdown.
     */
    internal val time = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any click handler uses service.
        ARouter.getInstance().inject(this)
        initPasswordView()
    }

    override fun checkSuccess(code: String) {

    }

    override fun changeSuccess() {
    }

    override fun obtainData() {
        binding.btnLogin.setOnClickListener {
            resetPwd()
        }

        binding.btnSendCode.setOnClickListener {
            val phone = binding.editUsername.text.toString()
            // This screen passes 3 as the second argument, while BindPhoneActivity passes 5.
            service?.getSmsCode(phone, 3, object : LoginService.SmsCodeListener {
                override fun success() {
                    // 59999 ms in 1000 ms steps starts the label at 59. On finish, the button is
                    // re-enabled with its send-code text.
                    time.timerClick(59999, 1000) { seconds, _, isFinish ->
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
    }

    private fun initPasswordView() {
        binding.tvTitle.text = getString(R.string.login_update_password)
        binding.btnSendCode.visibility = View.GONE
        // Both fields are capped at 20 characters and masked as passwords below.
        binding.editUsername.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        binding.editPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        binding.editUsername.hint = getString(R.string.login_hint_update_password)
        binding.editUsername.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD

        binding.editPassword.hint = getString(R.string.login_hint_update_password_2)
        binding.editPassword.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
        binding.editPassword.setPadding(
                0,
                binding.editPassword.paddingTop,
                0,
                binding.editPassword.paddingBottom
        )

        binding.btnLogin.text = getString(R.string.login_confirm)

        // Pressing done on the second field submits the same way as the confirm button, and other
        // actions return false so default handling continues.
        binding.editPassword.setOnEditorActionListener { tv, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding.btnLogin.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Passes the first field as changePwd's first argument, named code here, and the second field
     * as the new password.
     */
    private fun resetPwd() {
        val newPwd = binding.editPassword.text.toString()
        val code = binding.editUsername.text.toString()
        presenter.changePwd(code, newPwd)

    }

    /**
     * Tells the user to log in again, then logs out, and neither logout callback does anything
     * here.
     */
    override fun changePwdSuccess() {
        show("修改密码成功，请重新登录")
        service?.logout(object : LoginService.LoginListener {
            override fun success() {

            }

            override fun failure(error: String) {
            }

        })
    }


    /**
     * Shows the error only when a message is present.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }

    override fun bindSuccess() {
        super.bindSuccess()

    }

    override fun weChatSuccess() {
        super.weChatSuccess()
    }
}
