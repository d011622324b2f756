/*
 * Drives the registration screen. It collects phone, SMS code and password, checks them locally,
 * and passes valid input to RegisterPresenter, which answers through codeSuccess, success or
 * onFailed. ARouter injection in initView assigns phone. A TimerUtil shared by codeSuccess and
 * onDestroy runs the resend-code countdown on btnSendCode. The cbPrivacy checkbox gates
 * registration, and the user or the confirm button of the bottom-sheet privacy dialog can tick it.
 */
package com.draneria.doctor.login.view.activity

import android.os.Bundle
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
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.dialog.Callback
import com.draneria.base.dialog.initPrivacy
import com.draneria.base.dialog.spannable
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.doctor.login.R
import com.draneria.doctor.login.contract.RegisterContract
import com.draneria.doctor.login.databinding.ActivityRegisterBinding
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.doctor.login.presenter.RegisterPresenter
import com.draneria.doctor.login.utils.TimerUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.manager.AppManager
import com.draneria.utils.show

@Route(path = "/login/registerActivity")
class RegisterActivity : BaseMVPActivity<RegisterPresenter, ActivityRegisterBinding>(), RegisterContract.View {

    /**
     * Filled by the generated injector only when the "phone" extra is present; otherwise it stays
     * uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var phone: String

    /**
     * Built on first access only. The callback handles span indexes 0 and 1 with a message and
     * ignores any other index; confirm ticks cbPrivacy before dismissing, while cancel only
     * dismisses.
     */
    private val privacyDialog by lazy {
        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            initPrivacy(
                context.getString(com.draneria.base.R.string.base_hint),
                String.format(context.getString(com.draneria.base.R.string.base_privacy), "样例健康")
                    .spannable(
                        intArrayOf(18, 24, 25, 31),
                        ContextCompat.getColor(context, com.draneria.base.R.color.color_main),
                        object : Callback {
                            override fun onClick(widget: View, spanIndex: Int) {
                                when (spanIndex) {
                                    0 -> {
                                        show("点击用户协议")
                                    }
                                    1 -> {
                                        show("点击隐私政策")
                                    }
                                }
                            }
                        })) {
                // A null view or any other id falls through and leaves the dialog open.
                when (it?.id) {
                    com.draneria.base.R.id.tvCancel -> {
                        dismiss()
                    }
                    com.draneria.base.R.id.tvConfirm -> {
                        binding.cbPrivacy.isChecked = true
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shared by codeSuccess, which starts countdowns, and onDestroy, which cancels them.
     */
    private val timer: TimerUtil = TimerUtil()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before phone is read, because injection is what assigns it.
        ARouter.getInstance().inject(this)
        setTitleName("")
        initPrivacy()
    }

    override fun obtainData() {

        binding.tvUserGoLogin.setOnClickListener {
            ARouter.getInstance().build("/login/loginActivity").navigation()
            finish()
        }

        binding.btnSendCode.setOnClickListener {
            getPhoneCode()
        }

        // Only the Done action submits and returns true to consume the event; other actions return
        // false so default handling continues.
        binding.editPassword.setOnEditorActionListener { v, aInt, event ->
            when (aInt) {
                EditorInfo.IME_ACTION_DONE -> {
                    register()
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.btnLogin.setOnClickListener {
            register()
        }
    }

    private fun initPrivacy() {
        //协议点击监听
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.login_check_privacy))

        val agreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The argument to getParams selects which rich-text page opens. The second span
                // and the snackbar action both pass RICH_TYPE_PRIVACY, so they open the same page.
                startActivity(intent(RichTextActivity::class.java) {
                    putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_AGREEMENT))
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.color_218DFF)
                ds.isUnderlineText = false
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(intent(RichTextActivity::class.java) {
                    putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY))
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.color_218DFF)
                ds.isUnderlineText = false
            }
        }
        // Offsets are fixed character positions in login_check_privacy with an exclusive end, so
        // 13 to 19 covers the six characters at 13 through 18; editing that string or a
        // translation changes which text is clickable.
        ssb.setSpan(agreementSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(privacySpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrivacy.text = ssb

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text = ssb
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, phone failing
     * RegexUtils.isMobileExact, empty code, empty password, then an unticked privacy box, which
     * shows a snackbar instead of calling onFailed. For example, phone "123" with an empty code
     * reports the phone format message, not the code one.
     */
    private fun register() {
        val userPhone = binding.editPhone.text.toString()
        val phoneCode = binding.editPhoneCode.text.toString()
        val password = binding.editPassword.text.toString()
        if (userPhone.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_phone))
            return
        }
        if (!RegexUtils.isMobileExact(userPhone)) {
            onFailed("请输入正确手机号")
            return
        }
        if (phoneCode.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_phone_code))
            return
        }
        if (password.isEmpty()) {
            onFailed(context.getString(R.string.login_hint_password))
            return
        }
        if (!binding.cbPrivacy.isChecked) {
            toastPrivacy()
            return
        }
        // The same password string is sent as both the third and the fourth argument.
        presenter.register(userPhone, phoneCode, password, password)
    }

    private fun getPhoneCode() {
        // Unlike register, no local check is made on the phone text before it goes to the
        // presenter.
        val userPhone = binding.editPhone.text.toString()
        presenter.getPhoneCode(userPhone)
    }

    private fun toastPrivacy() {
        SnackbarUtils.with(binding.root)
            .setMessage(getString(R.string.login_hint_privacy))
            .setDuration(0)
            .setBottomMargin(dp2px(15f))
            .setAction("查看") {
                startActivity(intent(RichTextActivity::class.java) {
                    putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY))
                })
            }
            .show()
    }

    /**
     * While a countdown runs, each tick keeps btnSendCode disabled and shows seconds through
     * login_seconds_code; the finishing callback enables it again and restores login_send_code.
     * Each call starts another timerClick on the same TimerUtil.
     */
    override fun codeSuccess(message: String) {
        show(message)
        timer.timerClick(59999, 1000) { seconds, _, isFinish ->
            if (isFinish) {
                binding.btnSendCode.isEnabled = true
                binding.btnSendCode.text = getString(R.string.login_send_code)
            } else {
                binding.btnSendCode.isEnabled = false
                binding.btnSendCode.text =
                    String.format(getString(R.string.login_seconds_code), seconds)
            }
        }
    }

    /**
     * Opens the profile editor route with a title and type 1, asks AppManager to finish
     * LoginActivity, then finishes itself, so neither login nor register stays behind the editor.
     */
    override fun success(entity: LoginEntity) {
        ARouter.getInstance().build("/mine/userInfoEditorActivity").withString("title", "填写个人信息").withInt("type", 1).navigation()
        AppManager.getInstance().finishActivity(LoginActivity::class.java)
        finish()
    }

    /**
     * A null message reaches only the base handling; a non-null one is also passed to show.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops countdown ticks from writing to binding views after the screen is gone.
        timer.cancelTimer()
    }

}
