/*
 * Runs the login screen, where the user signs in with a phone number and SMS code, with a username
 * and password, or through WeChat. A tag on tvLoginType records the mode (true for SMS code), and
 * both the mode toggle and submitLogin read it; submitLogin checks the input and then hands it to
 * the presenter. The presenter answers through success, weChatBind, weChatSuccess and onFailed.
 * initView must inject the ARouter services before anything uses them, and onDestroy stops the
 * resend countdown.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SnackbarUtils
import com.lannevan.home_export.service.IMService
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.dialog.Callback
import com.draneria.base.dialog.initPrivacy
import com.draneria.base.dialog.spannable
import com.draneria.base.utils.AnimationUtil.alphaAnimation
import com.draneria.base.utils.AnimationUtil.showAlphaAnimation
import com.draneria.base.utils.AnimationUtil.showHintAlphaAnimation
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.doctor.login.R
import com.draneria.doctor.login.contract.LoginContract
import com.draneria.doctor.login.databinding.ActivityLoginBinding
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.doctor.login.presenter.LoginPresenter
import com.draneria.doctor.login.utils.TimerUtil
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ToastUtil
import com.draneria.utils.show

@Route(path = "/login/loginActivity")
class LoginActivity : BaseMVPActivity<LoginPresenter, ActivityLoginBinding>(), LoginContract.View {
    @Autowired
    @JvmField
    var service: LoginService? = null

    @Autowired
    @JvmField
    var imService: IMService? = null


    override fun isSwipeBack(): Boolean {
        return false
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Must run first because it fills service and imService; if it ran later, the
        // imService?.logoutIm() below would silently do nothing.
        ARouter.getInstance().inject(this)
        setTitleName("")
        // Calls the activity's own initPrivacy, which takes no arguments, not the imported dialog
        // extension of the same name.
        initPrivacy()
        defaultLoginView()
        //退出Im登录
        imService?.logoutIm()
        //清除保存数据
        SPUtil.clearAll()
    }

    override fun obtainData() {


        binding.tvLoginType.setOnClickListener {

            // getTag returns Any?, so it is compared to false rather than cast. A false tag means
            // password mode and switches to SMS code; true, or a missing tag, switches to password
            // mode.
            if (binding.tvLoginType.getTag(R.id.tag_select_login_type) == false) {
                phoneCodeLogin()
            } else {
                usernameLogin()
            }
        }
        // Only IME_ACTION_DONE submits and returns true to consume the action; other actions
        // return false so the default handling runs.
        binding.editPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.tvRetPassword.setOnClickListener {
            startActivity(ForgetPwdOneActivity::class.java)
        }
        binding.btnSendCode.setOnClickListener {
            //获取验证码
            val mobile = binding.editUsername.text.toString()
            // The number is sent as typed, without the emptiness check that submitLogin applies.
            // On failure the error text is shown and the button is left as it was.
            service?.getSmsCode(mobile, 1, object : LoginService.SmsCodeListener {
                override fun success() {
                    // On each tick the button is disabled and shows the remaining seconds; when
                    // isFinish is true the button is restored so another code can be requested.
                    // The time field is declared further down but is created with the activity,
                    // before any click can happen.
                    time.timerClick(59999, 1000) { seconds, _, isFinish ->
                        if (isFinish) {
                            binding.btnSendCode.setEnabled(true)
                            binding.btnSendCode.setText(getString(R.string.login_send_code))
                        } else {
                            binding.btnSendCode.setEnabled(false)
                            binding.btnSendCode.setText(
                                String.format(
                                    getString(R.string.login_seconds_code),
                                    seconds
                                )
                            )
                        }
                    }
                }

                override fun failure(error: String) {
                    error.show()
                }
            })
        }
        binding.btnLogin.setOnClickListener {
            submitLogin()
        }

        // Passes the currently typed username as "phone" so the register screen can receive it.
        binding.tvNewUser.setOnClickListener {
            ARouter.getInstance().build("/login/registerActivity")
                .withString("phone", binding.editUsername.text.toString())
                .navigation(this)
        }
        binding.ivWeChatLogin.setOnClickListener {
            // WeChat login also requires the privacy box to be checked; otherwise it shows the
            // same snackbar as toastPrivacy, whose action opens the privacy text.
            if (binding.cbPrivacy.isChecked) {
                presenter.weChatLogin()
            } else {
                SnackbarUtils.with(binding.root).setMessage(getString(R.string.login_hint_privacy))
                    .setDuration(0).setBottomMargin(dp2px(15f))
                    .setAction("查看") {
                        startActivity(intent<RichTextActivity>{ putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY)) })
                    }.show()
            }
        }
    }

    /**
     * Sets SMS-code mode directly, without animation, for the first display: send-code shown,
     * reset-password hidden, numeric input of at most 6 characters, and tag true.
     */
    private fun defaultLoginView() {
        binding.btnSendCode.visibility = View.VISIBLE
        binding.tvRetPassword.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.login_phone_code_login)
        binding.editPassword.setText("")
        binding.editPassword.hint = getString(R.string.login_hint_phone_code)
        binding.editPassword.inputType = InputType.TYPE_CLASS_NUMBER
        binding.editPassword.filters = arrayOf(InputFilter.LengthFilter(6))

        binding.tvLoginType.text = getString(R.string.login_username_password_title)
        binding.tvLoginType.setTag(R.id.tag_select_login_type, true)
    }

    /**
     * Animated switch that ends in the same state as defaultLoginView. Clearing the field keeps a
     * typed password from being submitted as a code.
     */
    private fun phoneCodeLogin() {

        // The argument order is the reverse of usernameLogin's, in line with which of the two
        // views each mode shows.
        alphaAnimation(binding.btnSendCode, binding.tvRetPassword)

        binding.tvTitle.showAlphaAnimation(getString(R.string.login_phone_code_login))


        binding.editPassword.setText("")
        binding.editPassword.showHintAlphaAnimation(getString(R.string.login_hint_phone_code))
        binding.editPassword.inputType = InputType.TYPE_CLASS_NUMBER

        binding.editPassword.filters = arrayOf(InputFilter.LengthFilter(6))


        binding.tvLoginType.showAlphaAnimation(getString(R.string.login_username_password_title))
        binding.tvLoginType.setTag(R.id.tag_select_login_type, true)

    }

    /**
     * Animated switch to password mode: masked text input capped at 21 characters and tag false,
     * which submitLogin reads as type false.
     */
    private fun usernameLogin() {
        alphaAnimation(binding.tvRetPassword, binding.btnSendCode)

        binding.tvTitle.showAlphaAnimation(getString(R.string.login_username_password_title))
        binding.editPassword.setText("")
        binding.editPassword.showHintAlphaAnimation(getString(R.string.login_hint_password))
        binding.editPassword.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

        binding.tvLoginType.showAlphaAnimation(getString(R.string.login_phone_code_login))
        binding.tvLoginType.setTag(R.id.tag_select_login_type, false)
        binding.editPassword.filters = arrayOf(InputFilter.LengthFilter(21))
    }

    /**
     * Checks run in order and stop at the first failure: empty username, empty password or code,
     * then an unchecked privacy box. Example: in SMS mode with a username entered and an empty
     * field, onFailed shows login_hint_phone_code and the presenter is not called.
     */
    private fun submitLogin() {
        val username = binding.editUsername.text.toString()
        val password = binding.editPassword.text.toString()
        // true means SMS-code login; a null tag counts as password login.
        val type = binding.tvLoginType.getTag(R.id.tag_select_login_type) == true

        if (username.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_phone))
            return
        }
        if (password.isEmpty()) {
            onFailed(
                if (type) context.getString(R.string.login_hint_phone_code) else context.getString(
                    R.string.login_hint_password
                )
            )
            return
        }
        if (!binding.cbPrivacy.isChecked) {
            toastPrivacy()
            return
        }
        presenter.login(username, password, type)


    }

    /**
     * 跳转页面
     */
    private fun startMain() {
        // Calling finish removes the login screen from the back stack, so pressing Back on the
        // main screen does not return here.
        ARouter.getInstance().build("/app/mainActivity").navigation()
        finish()
    }

    override fun success(entity: LoginEntity) {
        startMain()
    }


    /**
     * 跳转绑定手机
     */
    override fun weChatBind(unionid: String?) {
        // Opens phone binding with bindType 2 and the WeChat unionid, which may be null.
        startActivity(intent<BindPhoneActivity> {
            putExtra("bindType", 2)
            putExtra("unionid", unionid)
        })


    }

    override fun weChatSuccess(unionid: String?) {
        // A null unionid is ignored; otherwise it is passed to the presenter's one-argument
        // weChatLogin.
        unionid?.let { presenter.weChatLogin(it) }
    }

    private val time = TimerUtil()

    /**
     * A toast appears only for a non-null, non-empty message; null or an empty string reaches only
     * the base handler.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let {
            if (it.isNotEmpty()) ToastUtil.showShort(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the resend countdown so its callback no longer updates the button after the
        // activity is destroyed.
        time.cancelTimer()
    }

    /**
     * Builds the agreement text with two tappable ranges: characters 13 to 19 open the user
     * agreement and 20 to 26 open the privacy policy. These are fixed positions in
     * login_check_privacy, so changing that text or a translation needs new offsets, and a text
     * shorter than 26 characters makes setSpan throw.
     */
    private fun initPrivacy() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.login_check_privacy))
        val agreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(intent<RichTextActivity> { putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_AGREEMENT)) })
            }

            // Both spans use the same color and drop the underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_218DFF)
                //去掉下划线
                ds.isUnderlineText = false
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(intent<RichTextActivity> { putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY)) })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_218DFF)
                ds.isUnderlineText = false
            }
        }
        spannableStringBuilder.setSpan(
            agreementSpan,
            13, 19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            privacySpan,
            20, 26,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPrivacy.text = spannableStringBuilder
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the ranges
        // would not respond.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text = spannableStringBuilder
    }

    private fun toastPrivacy() {
        SnackbarUtils.with(binding.root)
            .setMessage(getString(R.string.login_hint_privacy))
            .setDuration(0)
            .setBottomMargin(dp2px(15f))
            .setAction("查看") {
                startActivity(intent<RichTextActivity> {
                    putExtras(
                        RichTextActivity.getParams(
                            RichTextActivity.RICH_TYPE_PRIVACY
                        )
                    )
                })
            }.show()
    }


    /**
     * 隐私协议弹窗
     */
    private val privacyDialog: MaterialDialog by lazy {
        // The bottom sheet is built on first access of privacyDialog and reused after that.
        MaterialDialog(
            this, BottomSheet(LayoutMode.WRAP_CONTENT)
        ).apply {
            // With arguments, this resolves to the imported MaterialDialog extension, since the
            // activity's initPrivacy takes none. The intArrayOf values are fixed positions in the
            // formatted base_privacy text, and the callback handles only spanIndex 0 and 1; any
            // other index does nothing.
            initPrivacy(
                context.getString(com.draneria.base.R.string.base_hint), String.format(
                    context.getString(com.draneria.base.R.string.base_privacy),
                    "示例医疗"
                ).spannable(
                    intArrayOf(18, 24, 25, 31), ContextCompat.getColor(
                        context, com.draneria.base.R.color.color_main
                    ), object : Callback {
                        override fun onClick(widget: View, spanIndex: Int) {
                            when (spanIndex) {
                                0 -> "点击用户协议".show()
                                1 -> "点击隐私政策".show()
                            }
                        }
                    }
                )
            ) { view ->
                when (view?.id) {
                    // Cancel only closes the sheet and leaves the privacy box unchanged.
                    com.draneria.base.R.id.tvCancel -> {
                        dismiss()
                    }
                    // Confirm checks the privacy box, which both submitLogin and WeChat login
                    // require.
                    com.draneria.base.R.id.tvConfirm -> {

                        binding.cbPrivacy.isChecked = true
                        dismiss()
                    }
                }
            }
        }
    }

}
