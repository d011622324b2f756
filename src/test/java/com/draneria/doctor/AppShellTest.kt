/*
 * Drives the app's shell end to end: the launcher handing over to the first-run guide or the
 * launch ad, the consent dialog, and automatic sign-in with saved phone or WeChat credentials. It
 * also covers the main tabs, the forced-offline dialog, the timed token refresh and the opening of
 * push notifications. Each test starts with a fresh backend, a re-bound ARouter, a new EventBus
 * default and cleared login stores, with the banner images already answered. Tests set preferences
 * and answers before launching, then follow the intents each screen starts, the dialogs it shows
 * and the requests the backend recorded. idleFor moves the looper clock to reach timers, while
 * waitFor covers answers that come back on HTTP threads.
 */
package com.draneria.doctor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.fastjson.JSON
import com.alipay.pushsdk.data.MPPushMsg
import com.blankj.utilcode.util.ShadowNetworkUtils
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.WebActivity
import com.draneria.base.entity.LoginEvent
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.wx.WxUtil
import com.draneria.doctor.login.view.activity.LoginActivity
import com.draneria.doctor.mine.view.activity.MessageActivity
import com.draneria.doctor.push.MyPushMsgService
import com.draneria.doctor.view.activity.LaunchActivity
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.tencent.qcloud.tuicore.TUILogin
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetworkUtils::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class AppShellTest {

    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The shared preferences named mpaas_push, opened in private mode, where the tests read the
     * token bound per IM id and the push consent flag.
     */
    private val push get() = app.getSharedPreferences("mpaas_push", 0)

    /** Two banner images, as the backend lists them for the ad (type 2) and the guide (type 5). */
    private val banners = listOf(mapOf("id" to "b-1", "imgUrl" to "img/1.png", "sort" to 1), mapOf("id" to "b-2", "imgUrl" to "img/2.png", "sort" to 2))

    /**
     * The sign-in answer: access and refresh tokens plus the IM id, which the tests expect to find
     * again in SPUtil.
     */
    private val session = mapOf("access_token" to "at-1", "refresh_token" to "rt-1", "im_id" to "im-1")

    @Before
    fun setUp() {
        backend = startBackend()
        freshARouter()
        // MainActivity screens of earlier tests are never destroyed: a new bus forgets them.
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        // Clearing these three stores keeps saved logins, credentials and WeChat tokens from
        // carrying over between tests; the privacy flag is not among them.
        listOf(SPUtil, SPUtil.Login, SPUtil.WxInfo).forEach { it.clearAll() }
        // Every launch fetches banners, for the guide or for the ad, so this answer is set for all
        // tests.
        backend.answer("/shopstore/doctor/banner/list", banners)
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun firstRunShowsTheGuideAndAsksForConsentThenTheLogin() { // J1
        // With privacy not yet accepted, the launcher hands over to the guide, and exactly one
        // banner request has been made.
        val splash = launch() as SplashActivity
        assertEquals("5", backend.requests("/shopstore/doctor/banner/list").single().requestUrl!!.queryParameter("type"))
        val consent = consentDialog()
        assertEquals("温馨提示", consent.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue("《隐私政策》" in consent.findViewById<TextView>(R.id.tvContent).text)
        // Confirming stores the consent and closes the dialog; idle runs what the click posted.
        consent.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AndroidSPUtil.isPrivacyAccepted)
        assertFalse(consent.isShowing)

        // The start button stays hidden until the last of the two guide pages is shown.
        waitFor { splash.binding.splashVp.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, splash.binding.startMain.visibility)
        splash.binding.splashVp.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, splash.binding.startMain.visibility)
        splash.binding.startMain.performClick()
        // Nobody has logged in on this device yet.
        assertEquals(LoginActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingConsentClosesTheApp() { // J1
        val splash = launch() as SplashActivity
        consentDialog().findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AndroidSPUtil.isPrivacyAccepted)
    }

    @Test
    fun theLaunchAdCountsDownThenOpensTheLogin() { // J2
        AndroidSPUtil.setPrivacyAccepted(true)
        val launch = launch() as LaunchActivity
        // The ad's banner request goes out after the screen starts, so the test waits for it
        // before reading its query.
        waitFor { backend.requests.isNotEmpty() }
        assertEquals("2", backend.requests("/shopstore/doctor/banner/list").single().requestUrl!!.queryParameter("type"))
        // The skip label counts down in seconds: 5 at start, 4 after one second of looper time.
        // Five seconds later the ad opens the login, since no login is saved.
        assertEquals("跳过5", launch.binding.tvSkip.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("跳过4", launch.binding.tvSkip.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(LoginActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aSavedLoginSignsInAndLandsOnTheMainTabs() { // J3
        backend.answer("/system/api/doctor/login", session)
        AndroidSPUtil.setPrivacyAccepted(true)
        SPUtil.Login.login = true
        SPUtil.Login.username = "13800000001"
        SPUtil.Login.password = "secret1"
        val launch = launch() as LaunchActivity
        // Skip ends the ad at once. With login set and credentials stored, the launcher signs in
        // before choosing the next screen.
        launch.binding.tvSkip.performClick()
        val main = waitForStart()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The stored phone and password go out as JSON with device 1. The answer's three values
        // are saved as token, refresh token and IM id, and loginType becomes 1.
        assertEquals(mapOf("phone" to "13800000001", "pwd" to "secret1", "device" to 1), backend.requests("/system/api/doctor/login").single().json())
        assertEquals(listOf("at-1", "rt-1", "im-1"), listOf(SPUtil.token, SPUtil.refreshToken, SPUtil.imId))
        assertEquals(1, SPUtil.Login.loginType)
        assertTrue(launch.isFinishing)
        // The main screen opens on its first tab.
        assertEquals(0, open(main, MainActivity::class.java).binding.vp2.currentItem)
    }

    @Test
    fun aSavedWeChatLoginSignsInWithTheUnionIdOrLeadsToTheLogin() { // J3
        // WeChat's API is pointed at the stand-in, which answers there as WeChat does, without the envelope.
        WxUtil.weChatApiUrl = backend.url
        backend.answerRaw("/sns/userinfo", """{"openid":"o-1","unionid":"u-1"}""".toByteArray(), "application/json")
        backend.answer("/system/api/doctor/wechat-login-one", session)
        AndroidSPUtil.setPrivacyAccepted(true)
        // loginType 2 picks the WeChat path. The saved WeChat token and openid fetch the user
        // info, and its unionid is used to sign in.
        SPUtil.Login.loginType = 2
        SPUtil.WxInfo.accessToken = "wx-at"
        SPUtil.WxInfo.openid = "o-1"
        (launch() as LaunchActivity).binding.tvSkip.performClick()
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)
        assertEquals(listOf("wx-at", "o-1"), backend.requests("/sns/userinfo").single().requestUrl!!.let { listOf(it.queryParameter("access_token"), it.queryParameter("openid")) })
        assertEquals(mapOf("unionid" to "u-1"), backend.requests("/system/api/doctor/wechat-login-one").single().json())
        assertEquals(listOf("at-1", "rt-1", "im-1", true), listOf(SPUtil.token, SPUtil.refreshToken, SPUtil.imId, SPUtil.Login.isLogin))

        // WeChat no longer knows the token.
        backend.answerRaw("/sns/userinfo", """{"errcode":42001,"errmsg":"access_token expired"}""".toByteArray(), "application/json")
        (launch() as LaunchActivity).binding.tvSkip.performClick()
        // An errcode answer has no unionid, so no second sign-in is sent. The app shows the
        // auto-login failure toast and opens the login.
        assertEquals(LoginActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(toasts().contains("自动登录失败，请手动登录"))
        assertEquals(1, backend.requests("/system/api/doctor/wechat-login-one").size)
    }

    @Test
    fun aRefusedSignInOrNoNetworkLeadsToTheLogin() { // J3
        // A 500 from the sign-in leads to the login screen with the auto-login failure toast.
        backend.fail("/system/api/doctor/login", 500, "密码错误")
        AndroidSPUtil.setPrivacyAccepted(true)
        SPUtil.Login.login = true
        SPUtil.Login.username = "13800000001"
        SPUtil.Login.password = "old"
        launch().let { (it as LaunchActivity).binding.tvSkip.performClick() }
        assertEquals(LoginActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(toasts().contains("自动登录失败，请手动登录"))

        // From the guide, once its images are in, with the backend gone.
        AndroidSPUtil.setPrivacyAccepted(false)
        val splash = launch() as SplashActivity
        waitFor { splash.binding.splashVp.adapter!!.itemCount == 2 }
        // The backend is shut down only after the images are in, so the guide is complete and only
        // the sign-in meets a dead network. That request is never recorded, which leaves the count
        // at 1.
        backend.shutdown()
        splash.binding.startMain.performClick()
        assertEquals(LoginActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(toasts().contains("当前网络环境差，请稍后重试"))
        assertEquals(1, backend.requests("/system/api/doctor/login").size)
    }

    @Test
    fun theTabButtonsSwitchThePages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding
        val selected = ContextCompat.getColor(app, R.color.color_218DFF)
        val unselected = ContextCompat.getColor(app, R.color.color_999999)
        tabs.btnPatient.performClick()
        assertEquals(1, tabs.vp2.currentItem)
        // Each tab button selects its page and gives only its own label the selected colour.
        assertEquals(listOf(unselected, selected, unselected), listOf(tabs.tvHome, tabs.tvPatient, tabs.tvMine).map { it.currentTextColor })
        tabs.btnMine.performClick()
        assertEquals(2, tabs.vp2.currentItem)
        assertEquals(listOf(unselected, unselected, selected), listOf(tabs.tvHome, tabs.tvPatient, tabs.tvMine).map { it.currentTextColor })
        // A page set from code brings its button along.
        tabs.vp2.currentItem = 0
        assertEquals(listOf(selected, unselected, unselected), listOf(tabs.tvHome, tabs.tvPatient, tabs.tvMine).map { it.currentTextColor })
        // Swiping is off, so pages change only through the buttons or from code.
        assertFalse(tabs.vp2.isUserInputEnabled)

        // The first Back only warns (the clock of a device that has been up for a while).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressed()
        assertTrue(toasts().contains("再按一次退出程序."))
        assertFalse(main.isFinishing)
    }

    @Test
    fun loggedInElsewhereUnbindsPushThenSignsInAgainOrLogsOut() { // J4, J15
        backend.answer("/system/api/doctor/login", session)
        backend.answer("/hospital/doctor/doctorinfo/info", mapOf("id" to "d1", "name" to "王医生"))
        backend.answer("/system/m/tim/getUsersig", "sig-1")
        backend.answer("/system/api/doctor/logout", null)
        SPUtil.Login.login = true
        SPUtil.Login.username = "13800000001"
        SPUtil.Login.password = "secret1"
        SPUtil.imId = "im-1"
        TUILogin.logout(null)
        // Built directly, with IM logged out first, so the IM wait below is met by this screen's
        // own login.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The push host hands over the device token: it is bound to the doctor's IM id. The home
        // tab records the push consent and logs in to IM once the doctor is in.
        Robolectric.buildService(MyPushMsgService::class.java).create().get().onTokenReceive("tok-1")
        waitFor { push.getString("bind.im-1", null) == "tok-1" && TUILogin.isUserLogined() }
        assertTrue(push.getBoolean("privacyAgreed", false))

        // The IM server: the same account has logged in elsewhere.
        TUILogin.kickOffline()
        // Being kicked unbinds the push token, withdraws the push consent and clears the login
        // flag before the dialog is answered.
        waitFor { push.getString("bind.im-1", null) == null }
        assertFalse(push.getBoolean("privacyAgreed", false))
        assertFalse(SPUtil.Login.isLogin)
        // Positive signs in again with the saved phone and password, reloads the doctor's info and
        // asks for a new IM signature. The count of 2 covers the first IM login and this one.
        offline().getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { push.getBoolean("privacyAgreed", false) && TUILogin.isUserLogined() }
        assertEquals(mapOf("phone" to "13800000001", "pwd" to "secret1", "device" to 1), backend.requests("/system/api/doctor/login").single().json())
        assertEquals("王医生", SPUtil.userInfoEntity?.name)
        assertEquals(2, backend.requests("/system/m/tim/getUsersig").size)

        // A second kick. This time Negative logs out on the backend, drops the token and finishes
        // the main screen in favour of the login.
        TUILogin.kickOffline()
        offline().getActionButton(WhichButton.NEGATIVE).performClick()
        assertEquals(LoginActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(backend.requests("/system/api/doctor/logout").isNotEmpty())
        assertNull(SPUtil.token)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theTokensAreRefreshedEveryTwentyMinutesWhileLoggedIn() {
        val refresh = "/system/api/doctor/refresh"
        backend.answer(refresh, mapOf("access_token" to "at-2", "refresh_token" to "rt-2", "im_id" to "im-1"))
        SPUtil.Login.login = true
        SPUtil.refreshToken = "rt-1"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // No request is made before twenty minutes of looper time. At twenty minutes, a PUT
        // carries the saved refresh token as a query parameter, and the new access token is
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19))
        assertTrue(backend.requests(refresh).isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor { SPUtil.token == "at-2" }
        assertEquals(listOf("PUT", "rt-1"), backend.requests(refresh).single().let { listOf(it.method, it.requestUrl!!.queryParameter("refreshToken")) })
        // Twenty minutes on, with the new refresh token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20))
        waitFor { backend.requests(refresh).size == 2 }
        // The next round uses the refresh token from the previous answer, not the one set at the
        // start.
        assertEquals("rt-2", backend.requests(refresh).last().requestUrl!!.queryParameter("refreshToken"))

        // Logged out: the next run sends nothing and ends the cycle.
        SPUtil.Login.login = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40))
        // The real sleep gives any request started by the last looper run time to reach the
        // backend before the count is checked.
        Thread.sleep(200)
        assertEquals(2, backend.requests(refresh).size)
    }

    @Test
    fun aPushOpensItsArticleOrTheMessages() { // J6
        backend.answer("/cms/doctor/know/addCount/a-1", null)
        // A push message holds a URL and a JSON params string. An article_intro URL with an id
        // opens the web screen as type 16 on that article and counts a view.
        val article = Intent(app, PushActivity::class.java)
            .putExtra("mp_push_msg", MPPushMsg("https://h5.example/article_intro", """{"id":"a-1"}"""))
        val first = Robolectric.buildActivity(PushActivity::class.java, article).setup().get()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(16, web.getIntExtra("type", 0))
        assertTrue(web.getStringExtra("url")!!.endsWith("artId=a-1"))
        // The push screen finishes after handing over to an article.
        assertTrue(first.isFinishing)
        waitFor { backend.requests("/cms/doctor/know/addCount/a-1").isNotEmpty() }

        val notice = Intent(app, PushActivity::class.java).putExtra("mp_push_msg", MPPushMsg("https://h5.example/notice", "{}"))
        // A notice push opens the messages and leaves the push screen open, which is why later
        // pushes arrive through newIntent.
        val second = Robolectric.buildActivity(PushActivity::class.java, notice).setup()
        assertEquals(MessageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(second.get().isFinishing)
        // The open push screen takes the next notification too.
        second.newIntent(article)
        assertEquals(WebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // An article push whose params name no article opens the messages.
        second.newIntent(Intent(app, PushActivity::class.java).putExtra("mp_push_msg", MPPushMsg("https://h5.example/article_intro", "")))
        assertEquals(MessageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Opens the app as the home screen does: the manifest's MAIN/LAUNCHER activity; returns the screen it shows. */
    private fun launch(): Activity {
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest must name LaunchActivity as its launcher; open() fails otherwise.
        assertEquals(LaunchActivity::class.java.name, start.component!!.className)
        val launch = open(start, LaunchActivity::class.java)
        // On a first run the launcher hands over to the guide at once.
        return if (launch.isFinishing) open(shadowOf(app).nextStartedActivity, SplashActivity::class.java) else launch
    }

    /** The "logged in elsewhere" dialog, which cannot be cancelled. */
    private fun offline(): MaterialDialog {
        // The cast fails when the latest dialog is not a MaterialDialog.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("下线通知", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        assertTrue(dialog.isShowing)
        return dialog
    }

    /**
     * The consent dialog is recognised by its own confirm view; single() throws unless exactly one
     * such dialog was shown.
     */
    private fun consentDialog(): MaterialDialog =
        ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().single { it.findViewById<View>(R.id.tvConfirm) != null }

    /**
     * Checks that the intent names the type, then starts a copy with the class set explicitly,
     * keeping its extras.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, Intent(intent).setClass(app, type)).setup().get()
    }

    private fun waitForStart(): Intent {
        var next: Intent? = null
        // Reads starts from the application, so a start made by any screen counts; each read
        // consumes the start it returns.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun toasts(): List<String> {
        // Idles first so toasts posted by the last action are shown. The list holds every toast
        // shown so far, oldest first.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).shownToasts.map { text(it) }
    }

    /** A toast's text: blankj's ToastUtils shows it in a view, the screens through makeText. */
    private fun text(toast: Toast): String =
        toast.view?.let { texts(it).joinToString("") }?.takeIf { it.isNotEmpty() }
            ?: ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text").orEmpty()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The body is cloned, so reading it leaves the recorded request readable again.
     */
    private fun RecordedRequest.json(): Map<String, Any?> = JSON.parseObject(body.clone().readUtf8())
}
