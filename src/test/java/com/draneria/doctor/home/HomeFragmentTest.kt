/*
 * Robolectric tests that drive the home tab fragment against a backend that is scripted per test,
 * started before each test and shut down after it. setUp resets ARouter and stores a token and a
 * logged-in flag in SPUtil, so the fragment's requests and links carry "at-1". openHome scripts
 * every request the tab makes when it starts, then attaches the fragment to a bare
 * FragmentActivity. It returns only once both lists hold two rows and the e-signature check has
 * been requested. Each test then clicks views and checks the started intents, toasts, dialogs and
 * the requests the backend recorded.
 */
package com.draneria.doctor.home

import com.draneria.doctor.mine.view.activity.SignatureActivity
import com.draneria.doctor.mine.view.activity.AuthActivity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.home.patient.view.activity.chat.ChatActivity
import com.draneria.doctor.home.view.activity.AuditPageActivity
import com.draneria.doctor.home.view.activity.ConsultationActivity
import com.draneria.doctor.home.view.activity.StrategyActivity
import com.draneria.doctor.home.view.fragment.HomeFragment
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.query
import com.draneria.row
import com.draneria.text
import com.draneria.texts
import com.tencent.qcloud.tuicore.TUILogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** The home tab (J16, J17, J18, J41), hosted as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * A new instance per test: answer and fail script replies by path, and requests(path) returns
     * what the code sent to that path, in order.
     */
    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The backend starts before anything can send a request, so no test sees another test's
        // answers or recorded requests.
        backend = startBackend()
        freshARouter()
        // The CRO test expects this exact token in the portal URL.
        SPUtil.token = "at-1"
        SPUtil.Login.login = true
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * identityType 1 selects the pharmacist menu, with the audit entry third. ifOpen 1 shows as
     * "在线". answerTime 5, serviceCount 120 and goodRate "98" are shown as "5分", "120" and "98%".
     */
    private fun doctor(identityType: Int = 1) = mapOf("id" to "d1", "name" to "王医生", "titleName" to "主任医师", "hospitalName" to "第一医院",
        "avatar" to "", "answerTime" to 5, "goodRate" to "98", "serviceCount" to 120, "qualificationsStatus" to 2,
        "identityType" to identityType, "ifOpen" to 1)

    /** The home tab after the doctor's info, the guides and the latest consultations arrived. */
    private fun openHome(signUrl: String = ""): Pair<FragmentActivity, HomeFragment> {
        // Every answer is set before the fragment is attached, because the tab sends these
        // requests while it starts.
        backend.answer("/hospital/doctor/doctorinfo/info", doctor())
        // The other tests keep the default reply. The e-signature test passes a URL, which brings
        // up the real-name dialog.
        backend.answer("/hospital/fdd/auth/pharRealNameAuth", signUrl)
        backend.answer("/cms/doctor/know/listIntro", listOf(
            mapOf("id" to "i1", "name" to "指南一", "imgUrl" to "", "seeCount" to 3, "createTime" to "2024-05-01 10:00:00"),
            mapOf("id" to "i2", "name" to "指南二", "imgUrl" to "", "seeCount" to 4, "createTime" to "2024-05-02 10:00:00")))
        backend.answer("/hospital/doctor/con/order/getDocConIndexOrderList", listOf(
            mapOf("id" to "o1", "userId" to "im-p1", "name" to "张三", "content" to "头痛", "consultType" to 1, "endTime" to "2024-05-01 10:00:00"),
            mapOf("id" to "o2", "userId" to "im-p2", "name" to "李四", "content" to "复诊", "consultType" to 2, "endTime" to "2024-05-02 10:00:00")))
        // setup() takes the plain host to resumed, so the fragment added below starts at once.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is built through its ARouter route, so the route registration is exercised
        // too.
        val home = ARouter.getInstance().build("/home/homeFragment").navigation() as HomeFragment
        // commitNow attaches the fragment synchronously, so its binding can be read as soon as
        // this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor { home.binding.rvSurvey.adapter!!.itemCount == 2 && home.binding.rvStrategy.adapter!!.itemCount == 2 }
        // The test also waits for the sign check, so that request and its dialog are settled
        // before the test clicks anything.
        waitFor { backend.requests("/hospital/fdd/auth/pharRealNameAuth").isNotEmpty() }
        return host to home
    }

    /** J16: the dashboard shows the doctor, the latest consultations, the guides and the menu. */
    @Test
    fun theDashboardShowsTheDoctorTheLatestConsultationsAndTheGuides() {
        // The tab logs in to IM; a refused signature (the session ran out) is told to the doctor.
        TUILogin.logout(null)
        // After the IM logout the tab has to fetch a signature again. A 401 here must surface as
        // the IM login failure toast.
        backend.fail("/system/m/tim/getUsersig", 401, "登录已过期")
        val (host, home) = openHome()
        waitFor { shadowOf(app).shownToasts.any { text(it) == "IM登录失败, 请重新登录" } }
        with(home.binding) {
            // The header fields, in order: name, title, hospital, online state, reply time,
            // service count and rating.
            assertEquals(listOf("王医生", "主任医师", "第一医院", "在线", "5分", "120", "98%"),
                listOf(tvUserName, tvUserJobName, tvUserHospital, tvIfOpen, tvReTimeValue, tvReceiveNumberValue, tvEvaluateValue).map { it.text.toString() })
        }
        // The tab asks for three latest consultations; the backend returns only two.
        assertEquals("3", backend.requests("/hospital/doctor/con/order/getDocConIndexOrderList").single().query("count"))
        assertEquals("李四", home.binding.rvSurvey.row(1).text(R.id.itemTvUserName))
        assertEquals("指南二", home.binding.rvStrategy.row(1).text(R.id.itemTvTitle))

        // The consultation row passes its order id and the IM id taken from the item's userId to
        // the chat screen.
        home.binding.rvSurvey.row(1).performClick()
        val chat = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(listOf("o2", "im-p2"), listOf(chat.getStringExtra("orderId"), chat.getStringExtra("imId")))
        home.binding.rvStrategy.row(0).performClick()
        // A guide opens in the web screen with type 32.
        assertEquals(32, shadowOf(host).nextStartedActivity.getIntExtra("type", 0))
        home.binding.tvStrategyMore.performClick()
        assertEquals(StrategyActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // A pharmacist (identityType 1) gets the audit entry third.
        val menu = home.binding.includeMenu.rvDiagnosis
        // The pharmacist menu has eight entries; the CRO test clicks the last one, row 7.
        assertEquals(8, menu.adapter!!.itemCount)
        assertEquals(listOf("问诊", "模板", "审方"), (0..2).map { menu.row(it).text(R.id.itemTvContent) })
        menu.row(2).performClick()
        assertEquals(AuditPageActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        menu.row(0).performClick()
        assertEquals(ConsultationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // The avatar leads to the certification screen of the mine module.
        home.binding.ivUser.performClick()
        // The avatar's screen is started from the application, not the host, and only after the
        // main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** J17: the switch takes the doctor offline and back online. */
    @Test
    fun theSwitchTakesTheDoctorOfflineAndOnline() {
        val (_, home) = openHome()
        // The answer has no data; the switch only needs the call to succeed.
        backend.answer("/hospital/platform/doctor/updateIfOpen", null)
        home.binding.ivSwitchIfOpen.performClick()
        // The label flips at once on the click, without waiting for the server.
        assertEquals("离线", home.binding.tvIfOpen.text.toString())
        home.binding.ivSwitchIfOpen.performClick()
        assertEquals("在线", home.binding.tvIfOpen.text.toString())
        // In the query, ifOpen "2" is sent when going offline and "1" when going back online.
        waitFor { backend.requests("/hospital/platform/doctor/updateIfOpen").size == 2 }
        // The two requests race each other: both states were sent.
        assertEquals(setOf("d1" to "2", "d1" to "1"), backend.requests("/hospital/platform/doctor/updateIfOpen").map { it.query("doctorId") to it.query("ifOpen") }.toSet())
    }

    /** J18: an account without e-signature authentication is sent to the real-name page, then to the signature screen. */
    @Test
    fun anUnauthenticatedAccountCompletesTheESignatureCheck() {
        val (host, _) = openHome(signUrl = "https://fdd.example/realname")
        // With a non-empty sign URL, the tab shows a dialog once the check returns.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val request = shadowOf(host).nextStartedActivity
        // The positive button opens the web screen with the returned URL and type 4.
        assertEquals(listOf("https://fdd.example/realname", 4), listOf(request.getStringExtra("url"), request.getIntExtra("type", 0)))

        // The web screen is built from a copy of the started intent, as the system would start it.
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(request)).setup().get()
        val done = web.findViewById<AppCompatTextView>(com.draneria.base.R.id.tvRight)
        assertEquals("认证完成", done.text.toString())
        // A server failure reaches the doctor as the server's message.
        backend.fail("/hospital/fdd/auth/authCertApply", 500, "认证服务暂不可用")
        done.performClick()
        // The server's message on a 500 is shown as the toast text.
        waitFor { shadowOf(app).shownToasts.any { text(it) == "认证服务暂不可用" } }

        // Once isAuth comes back true, the same button moves on to the signature screen.
        backend.answer("/hospital/fdd/auth/authCertApply", mapOf("isAuth" to true))
        done.performClick()
        // Then the signature screen of the mine module.
        waitFor { shadowOf(web).peekNextStartedActivity() != null }
        assertEquals(SignatureActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
    }

    /** J41: the CRO entry opens the portal with the doctor's token. */
    @Test
    fun theCroEntryOpensThePortalWithTheToken() {
        val (host, home) = openHome()
        val menu = home.binding.includeMenu.rvDiagnosis
        menu.row(7).performClick()
        val web = shadowOf(host).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The token appended here is the one setUp stored in SPUtil.
        assertEquals("https://api.medportal.example/cro/h5/index.html?token=at-1", web.getStringExtra("url"))
    }

    /** A toast's text: blankj's ToastUtils shows it in a view, ARouter through makeText. */
    private fun text(toast: Toast): String =
        toast.view?.let { texts(it).joinToString("") }?.takeIf { it.isNotEmpty() }
            ?: ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text").orEmpty()
}
