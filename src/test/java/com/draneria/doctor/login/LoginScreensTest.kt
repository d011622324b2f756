/*
 * Robolectric tests drive the login module's screens from route to stored session. Each test
 * scripts the HTTP answers first, then opens activities through their ARouter routes or from the
 * intents the app itself started. It types into the bound views, clicks, and checks the recorded
 * requests, the SPUtil stores, toasts, snackbars and the next started activity. setUp must run
 * before every test, because the router, the SPUtil objects and Material's snackbar queue outlive
 * a test's Application; tearDown shuts the backend down. Steps that follow a network answer wait
 * with waitFor, while local form checks are read right after the main looper idles.
 */
package com.draneria.doctor.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.draneria.backend.BackendStandIn
import com.google.android.material.snackbar.SnackbarContentLayout
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.MainActivity
import com.draneria.doctor.login.service_impl.LoginServiceImpl
import com.draneria.doctor.login.view.activity.BindPhoneActivity
import com.draneria.doctor.login.view.activity.EditPasswordActivity
import com.draneria.doctor.login.view.activity.ForgetPwdOneActivity
import com.draneria.doctor.login.view.activity.ForgetPwdTwoActivity
import com.draneria.doctor.login.view.activity.LoginActivity
import com.draneria.doctor.login.view.activity.RegisterActivity
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.fields
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    /**
     * Assigned anew in setUp for every test and shut down in tearDown, so answers and recorded
     * requests never carry over between tests.
     */
    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every access resolves the service by type through
     * the router as setUp left it for this test.
     */
    private val service: LoginService get() = ARouter.getInstance().navigation(LoginService::class.java)

    /** What the backend answers to a login. */
    private val session = mapOf("access_token" to "at-1", "refresh_token" to "rt-1", "im_id" to "im-1", "temp_pwd" to "tmp-1")

    @Before
    fun setUp() {
        backend = startBackend()
        freshARouter()
        // The stores live in Kotlin objects that outlive a test's Application.
        listOf(SPUtil, SPUtil.Login, SPUtil.WxInfo).forEach { it.clearAll() }
        // Material's SnackbarManager is a singleton: a snackbar left by another test would hold the queue.
        val snackbars = ReflectionHelpers.callStaticMethod<Any>(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "getInstance")
        // Clearing both slots empties the queue, so the first snackbar a test triggers becomes the
        // current one and is attached to that test's screen.
        listOf("currentSnackbar", "nextSnackbar").forEach { ReflectionHelpers.setField(snackbars, it, null) }
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun pathsOpenTheirScreensAndTheLoginServiceIsFoundByType() {
        ARouter.getInstance().build("/login/loginActivity").navigation()
        // nextStartedActivity removes the intent it returns, so each later check sees only starts
        // made after this one.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(service is LoginServiceImpl)
        // Types 1, 2 and 3 each open a different screen; the loop pairs every type with the
        // activity it must start.
        listOf(1 to EditPasswordActivity::class.java, 2 to ForgetPwdOneActivity::class.java, 3 to BindPhoneActivity::class.java)
            .forEach { (type, screen) ->
                service.startEditPassword(type)
                assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
            }
        service.startEditPassword(4)
        // Any type outside 1 to 3 starts nothing, as 4 shows here.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun passwordLoginStoresTheSessionAndLeavesForTheMainScreen() {
        backend.answer("/system/api/doctor/login", session)
        val login = openLogin()
        // The screen opens in code mode, so a password login has to switch modes first.
        passwordMode(login)
        assertEquals("密码登录", login.binding.tvTitle.text.toString())
        login.binding.editUsername.setText("13800000001")
        login.binding.editPassword.setText("secret1")
        // Without the consent box ticked, the click ends at the consent snackbar and no request is
        // sent.
        login.binding.cbPrivacy.performClick()
        login.binding.btnLogin.performClick()
        // The screen finishes only after the login answer arrives on another thread, so the test
        // polls for it.
        waitFor { login.isFinishing }
        val body = backend.requests("/system/api/doctor/login").single().json()
        // fastjson parses the body into a map whose numbers are Integers, so the expected value is
        // written as the Int 1 for "device".
        assertEquals(mapOf("phone" to "13800000001", "pwd" to "secret1", "device" to 1), body)
        // All three values come from the session map that was answered above.
        assertEquals(listOf("at-1", "rt-1", "im-1"), listOf(SPUtil.token, SPUtil.refreshToken, SPUtil.imId))
        assertTrue(SPUtil.Login.login)
        // A password login caches the typed phone and password; the code and registration flows
        // cache the server's temp_pwd instead.
        assertEquals("13800000001" to "secret1", SPUtil.Login.username to SPUtil.Login.password)
        assertMainStarted()
    }

    @Test
    fun loginChecksTheFormFirstAndShowsTheServersRefusal() {
        // The refusal carries status 500 and a message, and the screen is expected to toast that
        // message.
        backend.fail("/system/api/doctor/login", 500, "账号或密码错误")
        val login = openLogin()
        passwordMode(login)
        // The checks run in order: phone, then password, then consent. Each one stops before any
        // request is made.
        login.binding.btnLogin.performClick()
        assertEquals("请输入手机号", latestToast())
        login.binding.editUsername.setText("13800000001")
        login.binding.btnLogin.performClick()
        assertEquals("请输入密码", latestToast())
        login.binding.editPassword.setText("wrong")
        login.binding.btnLogin.performClick()
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", snackbar(login))
        // No request reached the backend, so all three refusals came from local checks.
        assertTrue(backend.requests.isEmpty())

        login.binding.cbPrivacy.performClick()
        login.binding.btnLogin.performClick()
        // The toast follows the failing answer, so the test waits until both the request and the
        // toast are seen.
        waitFor { backend.requests("/system/api/doctor/login").isNotEmpty() && latestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
        // A refused login leaves the screen open and the login flag unset.
        assertFalse(SPUtil.Login.login)
    }

    @Test
    fun smsLoginSendsACodeWithACountdownThenLogsIn() {
        // The SMS endpoint puts the phone number in the path, so every phone needs its own answer.
        backend.answer("/system/m/sms/code/13800000002", null)
        backend.answer("/system/api/doctor/login-sms", session)
        val login = openLogin()
        // The title read without a mode switch shows that code mode is the default.
        assertEquals("验证码登录", login.binding.tvTitle.text.toString())
        val send = login.binding.btnSendCode
        send.performClick()
        assertEquals("请输入手机号", latestToast())
        login.binding.editUsername.setText("1380000")
        send.performClick()
        // Seven digits pass the empty check but fail the number format check, and a different
        // message is shown.
        assertEquals("请输入正确的手机号码", latestToast())
        assertTrue(backend.requests.isEmpty())

        login.binding.editUsername.setText("13800000002")
        send.performClick()
        // The button is disabled only once the send succeeds and the countdown starts.
        waitFor { !send.isEnabled }
        val code = backend.requests("/system/m/sms/code/13800000002").single().requestUrl!!
        // A login code is requested with sourceType 2 and smsType 1. Binding, registration and
        // reset use other smsType values further down.
        assertEquals("2" to "1", code.queryParameter("sourceType") to code.queryParameter("smsType"))
        // The first text shown counts from 59 seconds.
        assertEquals("59秒后重新获取", send.text.toString())
        // Idling 60 seconds of main-looper time runs the whole countdown. After that the button is
        // enabled again and shows its normal text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(send.isEnabled)
        assertEquals("获取验证码", send.text.toString())

        // In code mode the password field holds the SMS code, and it is sent as "code".
        login.binding.editPassword.setText("123456")
        login.binding.cbPrivacy.performClick()
        login.binding.btnLogin.performClick()
        waitFor { login.isFinishing }
        val body = backend.requests("/system/api/doctor/login-sms").single().json()
        assertEquals(mapOf("phone" to "13800000002", "code" to "123456", "device" to 1), body)
        assertEquals("at-1", SPUtil.token)
        // The server's temporary password is kept for the cached login.
        assertEquals("13800000002" to "tmp-1", SPUtil.Login.username to SPUtil.Login.password)
        assertMainStarted()
    }

    @Test
    fun weChatLoginNeedsConsentAndWeChat() {
        backend.answer("/system/api/doctor/wechat-login-one", session)
        val login = openLogin()
        // The WeChat button checks consent before it tries to reach WeChat.
        login.binding.ivWeChatLogin.performClick()
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", snackbar(login))
        login.binding.cbPrivacy.performClick()
        login.binding.ivWeChatLogin.performClick()
        // No WeChat app on this device: the SDK refuses the request and the user is told.
        assertTrue(latestToast(), "请先安装微信" in latestToast())
        assertTrue(backend.requests.isEmpty())

        // What the screen does once WeChat hands back the user's unionid.
        login.weChatSuccess("union-1")
        // weChatSuccess posts the unionid to the WeChat login endpoint, and the screen finishes
        // once the session is back.
        waitFor { login.isFinishing }
        assertEquals(mapOf("unionid" to "union-1", "device" to 1), backend.requests("/system/api/doctor/wechat-login-one").single().json())
        assertEquals(listOf("at-1", "rt-1", "im-1"), listOf(SPUtil.token, SPUtil.refreshToken, SPUtil.imId))
        assertTrue(SPUtil.Login.login)
        // loginType 2 marks a WeChat login.
        assertEquals(2, SPUtil.Login.loginType)
        assertMainStarted()
    }

    @Test
    fun aNewWeChatUserBindsAPhoneAndIsLoggedIn() {
        // Code 1111 tells the screen that this unionid has no phone yet. It then opens the bind
        // screen instead of logging in.
        backend.fail("/system/api/doctor/wechat-login-one", 1111, "请绑定手机号")
        backend.answer("/system/m/sms/code/13800000003", null)
        backend.answer("/system/api/doctor/wechat-login-two", session)
        val login = openLogin()
        login.weChatSuccess("union-2")
        // The bind screen starts only after the failing answer, so the test waits for the start.
        val request = waitForStart()
        // bindType 2 puts the bind screen into its WeChat mode and carries the unionid along with
        // it.
        assertEquals(2, request.getIntExtra("bindType", 0))
        assertEquals("union-2", request.getStringExtra("unionid"))
        assertFalse(SPUtil.Login.login)

        val bind = open<BindPhoneActivity>(request)
        assertEquals("绑定账号", bind.binding.tvTitle.text.toString())
        bind.binding.editUsername.setText("13800000003")
        bind.binding.btnSendCode.performClick()
        waitFor { !bind.binding.btnSendCode.isEnabled }
        // A binding code is requested with smsType 5.
        assertEquals("5", backend.requests("/system/m/sms/code/13800000003").single().requestUrl!!.queryParameter("smsType"))
        bind.binding.editPassword.setText("654321")
        bind.binding.btnLogin.performClick()
        waitFor { bind.isFinishing }
        // The second step sends the unionid from the intent together with the phone and code typed
        // on this screen.
        assertEquals(mapOf("unionid" to "union-2", "phone" to "13800000003", "code" to "654321", "device" to 1),
            backend.requests("/system/api/doctor/wechat-login-two").single().json())
        assertEquals("at-1", SPUtil.token)
        assertTrue(SPUtil.Login.login)
        assertEquals(2, SPUtil.Login.loginType)
        assertMainStarted()
        // A successful bind also finishes the login screen that opened it, so no login screen is
        // left under the main screen.
        assertTrue(login.isFinishing)
    }

    @Test
    fun registerSendsACodeThenCreatesTheAccountAndAsksForTheProfile() {
        // The answer's message is shown as a toast once the code is sent, as checked below.
        backend.answer("/system/m/sms/code/13800000004", null, message = "验证码已发送")
        backend.answer("/system/api/doctor/register-sms", session)
        // Registration also calls this endpoint after the account is created, and the test waits
        // for that call.
        backend.answer("/hospital/fdd/auth/register", null)
        val login = openLogin()
        login.binding.editUsername.setText("13800000004")
        // The phone typed on the login screen travels to the register screen and shows up as
        // register.phone.
        login.binding.tvNewUser.performClick()
        val register = open<RegisterActivity>(shadowOf(app).nextStartedActivity)
        assertEquals("13800000004", register.phone)

        val form = register.binding
        form.btnSendCode.performClick()
        // The send button checks the editPhone field, which starts empty even though the phone was
        // carried over.
        assertEquals("请输入手机号", latestToast())
        form.editPhone.setText("13800000004")
        form.btnSendCode.performClick()
        waitFor { !form.btnSendCode.isEnabled }
        assertEquals("验证码已发送", latestToast())
        // A registration code is requested with smsType 2.
        assertEquals("2", backend.requests("/system/m/sms/code/13800000004").single().requestUrl!!.queryParameter("smsType"))

        form.editPhone.setText("1380000000")
        form.editPhoneCode.setText("112233")
        form.editPassword.setText("newpass1")
        form.btnLogin.performClick()
        // Ten digits are rejected with the register screen's own wording for a bad number.
        assertEquals("请输入正确手机号", latestToast())
        form.editPhone.setText("13800000004")
        form.btnLogin.performClick()
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", snackbar(register))
        form.cbPrivacy.performClick()
        form.btnLogin.performClick()
        waitFor { register.isFinishing && backend.requests("/hospital/fdd/auth/register").isNotEmpty() }
        // "rpwd" repeats the password, because the form has a single password field.
        assertEquals(mapOf("phone" to "13800000004", "code" to "112233", "pwd" to "newpass1", "rpwd" to "newpass1", "device" to 1),
            backend.requests("/system/api/doctor/register-sms").single().json())
        assertEquals("at-1", SPUtil.token)
        // As with the code login, the cached password is the server's temp_pwd.
        assertEquals("13800000004" to "tmp-1", SPUtil.Login.username to SPUtil.Login.password)
        // Then the mine module's profile editor, the new doctor's first step.
        val editor = shadowOf(app).nextStartedActivity
        // The class is named by its string because it belongs to the mine module. Type 1 opens the
        // editor in its mode for a new doctor.
        assertEquals("com.draneria.doctor.mine.view.activity.UserInfoEditorActivity", editor.component!!.className)
        assertEquals(1, editor.getIntExtra("type", 0))
        // Registration finishes the login screen as well.
        assertTrue(login.isFinishing)
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        backend.answer("/system/m/sms/code/13800000005", null)
        // Step one answers with a bare string. Step two later sends that string back as its
        // "code".
        backend.answer("/system/api/doctor/reset-pwd-code", "reset-token")
        // The first reset attempt fails so that the error path is checked before the success path.
        backend.fail("/system/api/doctor/reset-pwd", 500, "验证码已过期")
        val login = openLogin()
        passwordMode(login)
        // The forgot-password link is used from password mode, as set up above.
        login.binding.tvRetPassword.performClick()
        val one = open<ForgetPwdOneActivity>(shadowOf(app).nextStartedActivity)
        one.binding.editUsername.setText("13800000005")
        one.binding.btnSendCode.performClick()
        waitFor { !one.binding.btnSendCode.isEnabled }
        // A reset code is requested with smsType 3.
        assertEquals("3", backend.requests("/system/m/sms/code/13800000005").single().requestUrl!!.queryParameter("smsType"))
        // Without a code the screen stays put; it shows no message (its errors are not toasted).
        one.binding.btnLogin.performClick()
        // Idling lets any work posted by the click run before the test checks that nothing was
        // sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.requests("/system/api/doctor/reset-pwd-code").isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
        one.binding.editPassword.setText("445566")
        one.binding.btnLogin.performClick()
        val next = waitForStart()
        // Step one sends the typed code and phone as JSON.
        assertEquals(mapOf("code" to "445566", "phone" to "13800000005"), backend.requests("/system/api/doctor/reset-pwd-code").single().json())

        val two = open<ForgetPwdTwoActivity>(next)
        // The token answered by step one reaches step two as its code.
        assertEquals("reset-token", two.code)
        two.binding.editUsername.setText("newpass2")
        two.binding.editPassword.setText("newpass3")
        two.binding.btnLogin.performClick()
        // The two passwords differ (newpass2 and newpass3), so no reset request goes out.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.requests("/system/api/doctor/reset-pwd").isEmpty())
        two.binding.editPassword.setText("newpass2")
        two.binding.btnLogin.performClick()
        // The failing answer's message is toasted, and the screen stays open.
        waitFor { latestToast() == "验证码已过期" }
        assertFalse(two.isFinishing)

        // The new answer replaces the failure for this path, so pressing the same button again
        // succeeds.
        backend.answer("/system/api/doctor/reset-pwd", null, message = "密码已重置")
        two.binding.btnLogin.performClick()
        waitFor { two.isFinishing }
        assertEquals("密码已重置", latestToast())
        // The passwords go in the body, not in the address.
        val reset = backend.requests("/system/api/doctor/reset-pwd").last()
        assertNull(reset.requestUrl!!.query)
        // fields() reads the body as form fields, unlike json() used for the other endpoints.
        assertEquals(mapOf("pwd" to "newpass2", "code" to "reset-token", "rpwd" to "newpass2"), reset.fields())
        // A successful reset also finishes step one.
        assertTrue(one.isFinishing)
    }

    @Test
    fun changingThePasswordLogsOut() {
        backend.answer("/system/api/doctor/update-pwd", null, message = "修改成功")
        backend.answer("/system/api/doctor/logout", null)
        // A token is set beforehand so its removal after logout can be seen.
        SPUtil.token = "at-0"
        service.startEditPassword(1)
        val edit = open<EditPasswordActivity>(shadowOf(app).nextStartedActivity)
        edit.binding.editUsername.setText("newpass4")
        edit.binding.editPassword.setText("newpass5")
        edit.binding.btnLogin.performClick()
        // The mismatch is caught locally with a toast.
        assertEquals("两次密码输入不一致", latestToast())
        edit.binding.editPassword.setText("newpass4")
        edit.binding.btnLogin.performClick()
        // The login screen starts only after both the update and the logout answer, so the test
        // waits for it.
        val next = waitForStart()
        assertEquals(mapOf("pwd" to "newpass4", "rpwd" to "newpass4"), backend.requests("/system/api/doctor/update-pwd").single().json())
        // Two toasts appear in a row. latestToast would show only the last one, so the full list
        // is read.
        assertTrue(toasts().containsAll(listOf("修改成功", "修改密码成功，请重新登录")))
        // Exactly one logout request follows the password change.
        assertEquals(1, backend.requests("/system/api/doctor/logout").size)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertNull(SPUtil.token)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun changingTheBoundPhoneChecksTheNumberAndLogsOut() {
        backend.answer("/system/m/sms/code/13800000006", null)
        backend.fail("/system/api/doctor/change-phone", 500, "验证码错误")
        backend.answer("/system/api/doctor/logout", null)
        // Type 3 opens the bind screen in its change-phone mode, which has its own title.
        service.startEditPassword(3)
        val bind = open<BindPhoneActivity>(shadowOf(app).nextStartedActivity)
        assertEquals("更换手机号", bind.binding.tvTitle.text.toString())
        bind.binding.btnLogin.performClick()
        assertEquals("请输入手机号", latestToast())
        bind.binding.editUsername.setText("1380000")
        bind.binding.editPassword.setText("778899")
        bind.binding.btnLogin.performClick()
        assertEquals("请输入正确的手机号码", latestToast())
        // Both refusals are local; the backend has recorded nothing yet.
        assertTrue(backend.requests.isEmpty())

        bind.binding.editUsername.setText("13800000006")
        bind.binding.btnSendCode.performClick()
        waitFor { !bind.binding.btnSendCode.isEnabled }
        assertEquals("5", backend.requests("/system/m/sms/code/13800000006").single().requestUrl!!.queryParameter("smsType"))
        // The phone and code are already filled, so this click reaches the server, and its 500
        // answer is toasted.
        bind.binding.btnLogin.performClick()
        waitFor { latestToast() == "验证码错误" }
        // A failed change logs nothing out.
        assertTrue(backend.requests("/system/api/doctor/logout").isEmpty())

        backend.answer("/system/api/doctor/change-phone", null)
        bind.binding.btnLogin.performClick()
        val next = waitForStart()
        // Two change-phone requests are recorded by now, so the successful one is the last.
        assertEquals(mapOf("code" to "778899", "phone" to "13800000006"), backend.requests("/system/api/doctor/change-phone").last().json())
        assertTrue(toasts().contains("更换手机号成功，请重新登录"))
        assertEquals(1, backend.requests("/system/api/doctor/logout").size)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun logoutClearsTheSessionOnlyWhenTheServerAgrees() {
        backend.fail("/system/api/doctor/logout", 500, "网络繁忙")
        SPUtil.token = "at-0"
        SPUtil.imId = "im-0"
        service.startEditPassword(1)
        // An open screen is kept so the test can check that a successful logout finishes it.
        val open = open<EditPasswordActivity>(shadowOf(app).nextStartedActivity)
        val outcome = mutableListOf<String>()
        // The listener records each outcome in order: "success", or the error text.
        val listener = object : LoginService.LoginListener {
            override fun success() { outcome += "success" }
            override fun failure(error: String) { outcome += error }
        }
        service.logout(listener)
        waitFor { outcome.isNotEmpty() }
        assertEquals(listOf("网络繁忙"), outcome)
        // A refused logout keeps the stored token and starts no screen.
        assertEquals("at-0", SPUtil.token)
        assertNull(shadowOf(app).nextStartedActivity)

        backend.answer("/system/api/doctor/logout", null)
        service.logout(listener)
        waitFor { outcome.size == 2 }
        assertEquals("success", outcome[1])
        // Logout is sent as a GET.
        assertEquals("GET", backend.requests("/system/api/doctor/logout").last().method)
        assertNull(SPUtil.token)
        // Success clears both the token and the IM id, then opens the login screen.
        assertNull(SPUtil.imId)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(open.isFinishing)
    }

    /** The main tabs, reached by their route "/app/mainActivity". */
    private fun assertMainStarted() = assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

    /** The login screen, opened by its route as the other modules open it. */
    private fun openLogin(): LoginActivity {
        // Opened by route, as other modules do, so the route table is checked on every use.
        ARouter.getInstance().build("/login/loginActivity").navigation()
        // The intent is taken from the queue and then built for real as a LoginActivity.
        return open(shadowOf(app).nextStartedActivity)
    }

    /** Switches the login screen from its default code mode to password mode; the texts fade over. */
    private fun passwordMode(login: LoginActivity) {
        login.binding.tvLoginType.performClick()
        // One second of looper time runs the fade, so tvTitle shows the new mode before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Starts [intent] (one the app made) as a [T]. */
    private inline fun <reified T : Activity> open(intent: Intent): T {
        // Fails early if the app started a different screen than the test expects.
        assertEquals(T::class.java.name, intent.component!!.className)
        // The intent is copied and retargeted at the application context. setup() then runs the
        // activity up to resumed.
        return Robolectric.buildActivity(T::class.java, Intent(intent).setClass(app, T::class.java)).setup().get()
    }

    /** The next activity the app starts, once an HTTP answer has led to it. */
    private fun waitForStart(): Intent {
        var next: Intent? = null
        // The intent is captured inside the poll because nextStartedActivity removes it, and a
        // second read would return the next one.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun latestToast(): String {
        // Idling first lets toasts posted to the main looper appear. If no view holds text, the
        // toast's plain text is used, then an empty string.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast()?.let { text(it) }?.takeIf { it.isNotEmpty() }
            ?: ShadowToast.getTextOfLatestToast().orEmpty()
    }

    /**
     * Every toast shown in the app so far, oldest first, each read through text().
     */
    private fun toasts(): List<String> = shadowOf(app).shownToasts.map { text(it) }

    /** A toast's text: blankj's ToastUtils shows it in a view, ARouter through makeText. */
    private fun text(toast: Toast): String =
        toast.view?.let { texts(it).joinToString("") }?.takeIf { it.isNotEmpty() }
            ?: ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text").orEmpty()

    /** The message of the snackbar shown on [screen]. */
    private fun snackbar(screen: Activity): String {
        // A snackbar left by an earlier test is dismissed first (material's SnackbarManager is a
        // singleton): time for its exit animation.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The !! fails the test when no snackbar is present in the screen's view tree.
        return find(screen.window.decorView, SnackbarContentLayout::class.java)!!.messageView.text.toString()
    }

    /**
     * Depth-first search that returns the first match in child order, starting with the view
     * itself.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Collects text from every TextView below the view, in tree order; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The body buffer is cloned so that reading it does not consume it, and the same request can
     * be read again.
     */
    private fun RecordedRequest.json(): Map<String, Any?> = JSON.parseObject(body.clone().readUtf8())
}
