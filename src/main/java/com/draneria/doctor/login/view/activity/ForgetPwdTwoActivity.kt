/*
 * Second step of password recovery: it takes a new password and its confirmation and sends them to
 * the presenter with the verified code. That code arrives as an intent extra built by getParam.
 * ARouter injection in initView copies it into the code field. On changeSuccess, both this screen
 * and the first step are closed.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login.R
import com.draneria.doctor.login.contract.EditPasswordContract
import com.draneria.doctor.login.databinding.ActivityEditPasswordBinding
import com.draneria.doctor.login.presenter.EditPasswordPresenter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.manager.AppManager

@Route(path = "/login/forgetPwdTwoActivity")
class ForgetPwdTwoActivity :
    BaseMVPActivity<EditPasswordPresenter, ActivityEditPasswordBinding>(),
    EditPasswordContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.tvTitle.text = getString(R.string.login_update_password)
        binding.btnSendCode.visibility = View.GONE
        binding.editUsername.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        binding.editPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        binding.editUsername.hint = getString(R.string.login_hint_update_password)
        // The username field is reused here for the new password and gets the same input type as
        // the confirmation field.
        binding.editUsername.inputType = 129
        binding.editPassword.hint = getString(R.string.login_hint_update_password_2)
        binding.editPassword.setPadding(
            0,
            binding.editPassword.paddingTop,
            0,
            binding.editPassword.paddingBottom
        )
        binding.btnLogin.text = getString(R.string.login_confirm)
        binding.editPassword.inputType = 129
    }

    override fun obtainData() {
        binding.btnLogin.setOnClickListener {
            changePwd()
        }
    }

    private fun changePwd() {
        val newPassword = binding.editUsername.text.toString()
        val confirmPassword = binding.editPassword.text.toString()
        // If the extra was missing, code still holds its field default, and that value is passed
        // on.
        presenter.resetPwd(code, newPassword, confirmPassword)
    }

    override fun checkSuccess(code: String) {
    }

    override fun changePwdSuccess() {}

    override fun changeSuccess() {
        // Closing ForgetPwdOneActivity through AppManager first means finish does not return the
        // user to the code step.
        AppManager.getInstance().finishActivity(ForgetPwdOneActivity::class.java)
        finish()
    }

    companion object {
        /**
         * Builds the extras under the "code" key, the same key the generated injector reads.
         */
        fun getParam(code: String): Bundle {
            return Bundle().apply {
                putString("code", code)
            }
        }
    }

    @Autowired
    @JvmField
    var code: String = ""

}
