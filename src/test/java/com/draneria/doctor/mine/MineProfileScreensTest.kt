/*
 * Robolectric tests drive the doctor's Mine tab and profile screens end to end: each test scripts
 * a reply per path on `backend`, opens a screen, clicks its views, then checks both what the
 * screen shows and the requests it sent. A screen is opened directly through `open`, by an ARouter
 * path, or hosted as a fragment. A screen started for a result runs through `through`, which opens
 * it, lets the step act, waits for it to finish and feeds its result back, so the caller handles
 * the result as it would on a device. Picture picks skip the selector's UI and go straight to its
 * static listener. Every test gets a fresh backend and ARouter from setUp, and tearDown undoes the
 * RxJava hook and the stored draft.
 */
package com.draneria.doctor.mine

import com.draneria.doctor.MainActivity
import com.draneria.doctor.home.view.activity.AutoSignActivity
import com.draneria.doctor.home.view.activity.RecordPageActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.view.WheelView
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.WebActivity
import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.mine.entity.CalendarBean
import com.draneria.doctor.mine.view.activity.AboutActivity
import com.draneria.doctor.mine.view.activity.AuthActivity
import com.draneria.doctor.mine.view.activity.AuthChangeActivity
import com.draneria.doctor.mine.view.activity.BankCardActivity
import com.draneria.doctor.mine.view.activity.CommentsActivity
import com.draneria.doctor.mine.view.activity.DiagnosisPriceActivity
import com.draneria.doctor.mine.view.activity.DiagnosisServiceActivity
import com.draneria.doctor.mine.view.activity.IncomeActivity
import com.draneria.doctor.mine.view.activity.MessageActivity
import com.draneria.doctor.mine.view.activity.QuickActivity
import com.draneria.doctor.mine.view.activity.SchedulingActivity
import com.draneria.doctor.mine.view.activity.SchedulingHistoryActivity
import com.draneria.doctor.mine.view.activity.SelectAreaActivity
import com.draneria.doctor.mine.view.activity.SelectDepartmentActivity
import com.draneria.doctor.mine.view.activity.SelectEducationActivity
import com.draneria.doctor.mine.view.activity.SelectFieldActivity
import com.draneria.doctor.mine.view.activity.SelectHospitalActivity
import com.draneria.doctor.mine.view.activity.SelectNationActivity
import com.draneria.doctor.mine.view.activity.SelectPositionActivity
import com.draneria.doctor.mine.view.activity.SettingActivity
import com.draneria.doctor.mine.view.activity.SignatureActivity
import com.draneria.doctor.mine.view.activity.UserInfoActivity
import com.draneria.doctor.mine.view.activity.UserInfoEditorActivity
import com.draneria.doctor.mine.view.activity.UserInfoNameActivity
import com.draneria.doctor.mine.view.fragment.MineFragment
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.fields
import com.draneria.json
import com.draneria.latestToast
import com.draneria.open
import com.draneria.query
import com.draneria.row
import com.draneria.text
import com.draneria.texts
import com.draneria.waitForStart
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The Mine tab and the doctor's profile: jobs J53–J60. */
@RunWith(RobolectricTestRunner::class)
class MineProfileScreensTest {

    /**
     * Created anew for each test. Each test registers an answer for a path before the action that
     * sends it, and `requests(path)` returns what was sent to that path in order.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so every read returns the current test's application. Intents started through
     * ARouter are read from this application's queue, not from the screen's.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started before any screen opens, so the requests a screen sends on creation find their
        // answers.
        backend = startBackend()
        // Runs before any ARouter `build` call in the tests below.
        freshARouter()
    }

    @After
    fun tearDown() {
        // Removes the computation-scheduler hook the J54 test installs. Without this, later tests
        // would run timers on a TestScheduler that nobody advances.
        RxJavaPlugins.reset()
        SPUtil.userInfoEditorEntity = null // the draft, kept in a store that outlives the test
        // Shut down last, after the stored draft is cleared.
        backend.shutdown()
    }

    /**
     * Hosts MineFragment in a bare FragmentActivity and checks the header against four replies. It
     * then checks that each menu row starts its screen. Because hasAutograph answers true, the
     * signature row first asks for confirmation.
     */
    @Test
    fun theMineTabShowsTheDoctorAndOpensEachScreen() { // J53
        // Answered before the fragment is added, because the fragment asks for all four as soon as
        // it is created.
        backend.answer("/hospital/doctor/doctorinfo/info", mapOf("id" to "doc1", "name" to "王医生", "titleName" to "主任医师", "hospitalName" to "第一医院"))
        backend.answer("/user/doctor/message/count", 3)
        backend.answer("/hospital/doctor/autograph/hasAutograph", true)
        backend.answer("/hospital/fdd/auth/authCertApply", true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MineFragment()
        // commitNow attaches the fragment synchronously, so its binding can be read on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val b = tab.binding
        // The replies arrive independently. Waiting for the name, the unread badge (count 3) and
        // the icon together keeps the next assert from reading a field that is still empty.
        waitFor { b.tvUserName.text.isNotEmpty() && b.tvUnRead.isShown && b.ivUserIcon.isShown }
        assertEquals(listOf("王医生", "主任医师", "第一医院", "3"), listOf(b.tvUserName, b.tvUserJobName, b.tvUserHospital, b.tvUnRead).map { it.text.toString() })

        b.btnChangeInfo.performClick()
        // Each nextStartedActivity call takes one intent off the queue. That is why the loop below
        // reads exactly the intent its own click started.
        val profile = shadowOf(host).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, profile.component!!.className)
        assertEquals("个人信息", profile.getStringExtra("title"))
        val m = b.menuView
        listOf(b.btnMessage to MessageActivity::class.java, b.btnSetting to SettingActivity::class.java,
            m.llAuth to AuthActivity::class.java, m.llDiagnosis to DiagnosisServiceActivity::class.java,
            m.llScheduling to SchedulingActivity::class.java, m.llIncome to IncomeActivity::class.java,
            m.llBankCard to BankCardActivity::class.java, m.llComments to CommentsActivity::class.java,
            m.llQuick to QuickActivity::class.java, m.llHelp to AboutActivity::class.java).forEach { (row, screen) ->
            row.performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }

        // Signed already: asked first whether to sign again.
        m.llSignature.performClick()
        // No screen has started yet; with hasAutograph true, the click shows a dialog instead.
        assertNull(shadowOf(host).nextStartedActivity)
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(SignatureActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // The home module's screens open by their paths.
        m.llAutoSignature.performClick()
        // These rows navigate from the application context, so their intents land on shadowOf(app)
        // and not on the host.
        assertEquals(AutoSignActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        m.llRecord.performClick()
        assertEquals(RecordPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Walks a new doctor through every picker of the editor, uploads both ID photos, and submits
     * the real-name check. It then reopens the editor from the autosaved draft and retakes one
     * photo. Each picker result becomes a display text on the editor and a code in the final
     * request.
     */
    @Test
    fun aNewDoctorFillsTheProfileThroughThePickersAndStartsTheRealNameCheck() { // J54
        val clock = TestScheduler()
        // Puts the computation scheduler on a manual clock. The draft's ten-second autosave then
        // fires only when advanceTimeBy is called at the end.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The editor sends this on opening (waited for below), so it must already have an answer.
        backend.answer("/hospital/fdd/auth/register", null)
        ARouter.getInstance().build("/mine/userInfoEditorActivity").withString("title", "填写个人信息").withInt("type", 1).navigation()
        val editor = open<UserInfoEditorActivity>(shadowOf(app).nextStartedActivity)
        assertEquals("填写个人信息", editor.tvBarTitle.text.toString())
        waitFor { backend.requests("/hospital/fdd/auth/register").isNotEmpty() }
        val b = editor.binding

        b.llName.performClick()
        // One UserInfoNameActivity serves both the name row and the ID row; each result returns to
        // the row that started it.
        through<UserInfoNameActivity>(editor) { it.binding.editName.setText("王医生"); it.tvBarRight.performClick() }
        b.llCardId.performClick()
        through<UserInfoNameActivity>(editor) { it.binding.editName.setText("11010519491231002X"); it.tvBarRight.performClick() }

        // The ID card photos: picked, compressed, uploaded.
        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "auth/front.jpg", "url" to "https://oss/front.jpg"))
        openPicker(editor, b.ivUserCardFront)
        pickPictures(picture("front.png"))
        // The upload request and the editor's imgPath entry are separate steps, so the wait needs
        // both.
        waitFor { backend.requests("/system/m/ct/oss/upload").size == 1 && editor.imgPath.size == 1 }
        // The answer is replaced before the second pick, so each photo gets its own key. The front
        // gets auth/front.jpg and the back gets auth/back.jpg, which are the keys checked in the
        // submitted request.
        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "auth/back.jpg", "url" to "https://oss/back.jpg"))
        openPicker(editor, b.ivUserCardReverse)
        pickPictures(picture("back.png"))
        waitFor { editor.imgPath.size == 2 }
        // The last upload carries the query parameter type=1.
        assertEquals("1", backend.requests("/system/m/ct/oss/upload").last().query("type"))

        b.llSex.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().row(1).performClick()
        // Row 1 shows 女, and the request later sends sex "0" for it. In J55, row 0 shows 男 and
        // sends "1".
        assertEquals("女", b.editSex.text.toString())

        // Each entry's value is the code sent on submit. Picking row 1 here, 回族, sends nation
        // "03"; 硕士 below sends edu "6".
        backend.answer("/system/m/dictionary/group", listOf(dict("n1", "汉族", "01"), dict("n2", "回族", "03")))
        b.llNation.performClick()
        through<SelectNationActivity>(editor) { pickRow(it.recyclerView, 1) }
        // The nation picker loads its list by the dictionary group named "nation".
        assertEquals("nation", backend.requests("/system/m/dictionary/group").last().query("group"))
        backend.answer("/system/m/dictionary/group", listOf(dict("e1", "本科", "5"), dict("e2", "硕士", "6")))
        b.llEducation.performClick()
        through<SelectEducationActivity>(editor) { pickRow(it.recyclerView, 1) }
        assertEquals(listOf("回族", "硕士"), listOf(b.editNation.text.toString(), b.editEducation.text.toString()))

        // The hospital: searched from the area picker; the department picker follows at once.
        backend.answer("/hospital/doctor/hospital-shop/getApiHospitalList", mapOf("total" to 2, "list" to listOf(mapOf("id" to "h1", "name" to "第一医院"), mapOf("id" to "h2", "name" to "第二医院"))))
        b.llHospital.performClick()
        // The hospital row starts SelectAreaActivity, which in turn starts SelectHospitalActivity.
        // The chain is unwound by hand: the hospital result goes back to the area screen, then the
        // area screen's result goes to the editor.
        val areaRequest = shadowOf(editor).nextStartedActivity
        val area = open<SelectAreaActivity>(areaRequest)
        area.binding.tvSearch.performClick()
        through<SelectHospitalActivity>(area) { pickRow(it.recyclerView, 1) }
        shadowOf(editor).receiveResult(areaRequest, shadowOf(area).resultCode, shadowOf(area).resultIntent)
        // The first hospital search asks for page 1 with limit 20.
        assertEquals(listOf("1", "20"), backend.requests("/hospital/doctor/hospital-shop/getApiHospitalList").first().let { listOf(it.query("page"), it.query("limit")) })
        assertEquals("第二医院", b.editHospital.text.toString())

        backend.answer("/hospital/doctor/org/dept/list", listOf(
            mapOf("id" to "d1", "name" to "内科", "children" to listOf(mapOf("id" to "d11", "name" to "心内科", "dbDeptId" to "db11"), mapOf("id" to "d12", "name" to "消化内科", "dbDeptId" to "db12"))),
            mapOf("id" to "d2", "name" to "外科", "children" to emptyList<Any>())))
        // Waits for both sides: the two top-level departments on the left, and the two children of
        // the first one on the right.
        through<SelectDepartmentActivity>(editor) {
            waitFor { it.binding.rvLeft.adapter!!.itemCount == 2 && it.binding.rvRight.adapter!!.itemCount == 2 }
            it.binding.rvRight.row(0).performClick()
        }
        // The department list is fetched for h2, the hospital picked at row 1.
        assertEquals("h2", backend.requests("/hospital/doctor/org/dept/list").single().query("hospitalId"))
        assertEquals("心内科", b.editDepartment.text.toString())

        backend.answer("/system/m/dictionary/group", listOf(dict("t1", "主任医师", "1"), dict("t2", "主治医师", "3")))
        b.llPosition.performClick()
        through<SelectPositionActivity>(editor) { pickRow(it.recyclerView, 1) }
        // The position picker loads the dictionary group yszc.
        assertEquals("yszc", backend.requests("/system/m/dictionary/group").last().query("group"))

        // The path ends in db11, the dbDeptId of the chosen 心内科, so the field list follows the
        // picked department.
        backend.answer("/hospital/doctor/org/dept/linkDisease/db11", listOf(mapOf("content" to "高血压"), mapOf("content" to "冠心病")))
        b.llField.performClick()
        through<SelectFieldActivity>(editor) {
            waitFor { it.binding.rvInfo.adapter!!.itemCount == 2 }
            // Ticks the first item's checkbox. The free text below is appended after it, joined by
            // ";".
            it.binding.rvInfo.row(0).findViewById<View>(R.id.itemCb).performClick()
            it.binding.editContent.setText("慢病管理")
            it.tvBarRight.performClick()
        }
        assertEquals("高血压;慢病管理", b.editField.text.toString())

        // The reply is a URL, which the editor opens in WebActivity.
        backend.answer("/hospital/fdd/auth/realNameAuth", "https://fdd.example/auth/1")
        b.btnNext.performClick()
        val web = waitForStart(editor)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://fdd.example/auth/1", web.getStringExtra("url"))
        val sent = backend.requests("/hospital/fdd/auth/realNameAuth").single().json()
        // deptHosPath is checked separately below as parsed JSON, so the key order inside its
        // string does not matter. intro is left out. The picked rows map to deptHosId d11 and
        // titleId t2.
        assertEquals(mapOf("name" to "王医生", "idCard" to "11010519491231002X", "identityPositive" to "auth/front.jpg",
            "identityBank" to "auth/back.jpg", "sex" to "0", "nation" to "03", "edu" to "6", "hospitalId" to "h2",
            "deptHosId" to "d11", "titleId" to "t2", "specialty" to "高血压;慢病管理"), sent.filterKeys { it != "deptHosPath" && it != "intro" })
        assertEquals(mapOf("id1" to "d1", "id2" to "d11"), JSON.parseObject(sent["deptHosPath"] as String))

        // The draft, saved every ten seconds, brings each ID photo back to its own slot; a photo taken again is the one sent.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // A plain intent with no draft data, so any restored field must come from the stored
        // draft.
        val again = open<UserInfoEditorActivity>(Intent().putExtra("title", "填写个人信息").putExtra("type", 1))
        // Reads the request Glide stored on each image view and takes the file name after the oss
        // prefix. This shows the front and back photos restored to their own slots, not swapped.
        assertEquals(listOf("front.jpg", "back.jpg"), listOf(again.binding.ivUserCardFront, again.binding.ivUserCardReverse).map {
            Regex("model=https://oss/([^,]*)").find(it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString())?.groupValues?.get(1) })
        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "auth/front2.jpg", "url" to "https://oss/front2.jpg"))
        openPicker(again, again.binding.ivUserCardFront)
        pickPictures(picture("front2.png"))
        waitFor { again.imgPath.size == 1 }
        again.binding.btnNext.performClick()
        waitForStart(again)
        // Only the retaken front photo changes; the back key stays as it was restored from the
        // draft.
        assertEquals("auth/front2.jpg" to "auth/back.jpg", backend.requests("/hospital/fdd/auth/realNameAuth").last().json().let { it["identityPositive"] to it["identityBank"] })
    }

    /**
     * The editor checks its fields in order. Submitting with nothing filled asks for the name. The
     * ID row is refused until a name exists, and the department row is refused until a hospital is
     * chosen. No screen opens along the way.
     */
    @Test
    fun theProfileFormChecksItsFieldsInOrder() { // J54: the checks the screens make
        backend.answer("/hospital/fdd/auth/register", null)
        val editor = open<UserInfoEditorActivity>(Intent().putExtra("title", "填写个人信息").putExtra("type", 1))
        editor.binding.btnNext.performClick()
        assertEquals("请填写姓名", latestToast())
        editor.binding.llCardId.performClick()
        assertEquals("请填写姓名", latestToast())
        editor.binding.llDepartment.performClick()
        assertEquals("请选择医院", latestToast())
        assertNull(shadowOf(editor).nextStartedActivity)

        // Opened directly with the ID hint. The six digits fail the ID check, so the screen toasts
        // and stays open.
        val idCard = open<UserInfoNameActivity>(Intent().putExtra("hintText", "请输入身份证号"))
        idCard.binding.editName.setText("123456")
        idCard.tvBarRight.performClick()
        assertEquals("身份证输入错误", latestToast())
        assertFalse(idCard.isFinishing)
    }

    /**
     * Serves as the authInfo reply, and also as the expected editAuth body in J55, where only
     * titleId and sex differ. Every other key is therefore sent back unchanged.
     */
    private val docInfo = mapOf("id" to "doc1", "name" to "王医生", "sex" to "0", "nation" to "01", "nationStr" to "汉族",
        "edu" to "6", "eduStr" to "硕士", "hospitalId" to "h1", "departmentId" to "d11", "deptHosId" to "d11",
        "deptHosPath" to "{\"id1\": \"d1\", \"id2\": \"d11\"}", "titleId" to "t1", "specialty" to "高血压", "intro" to "从医二十年")

    /**
     * The profile request fails with 500, yet the department row still opens its picker. The name
     * and hospital here come from the cached user entity.
     */
    @Test
    fun theDepartmentOpensBeforeTheProfileHasLoaded() { // J55: the profile not loaded
        SPUtil.userInfoEntity = UserInfoEntity(name = "王医生", hospitalName = "第一医院")
        backend.fail("/user/doctor/authInfo", 500, "服务繁忙")
        val screen = open<UserInfoActivity>(Intent().putExtra("title", "个人信息"))
        waitFor { backend.requests("/user/doctor/authInfo").isNotEmpty() }
        screen.binding.llDepartment.performClick()
        assertEquals(SelectDepartmentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * Loads the profile into the form, changes the position and sex, then saves. The screen
     * finishes with RESULT_OK after sending the whole profile back.
     */
    @Test
    fun theDoctorEditsTheProfile() { // J55
        // The cached entity carries no sex, nation or education.
        SPUtil.userInfoEntity = UserInfoEntity(name = "王医生", hospitalName = "第一医院", deptName = "心内科", titleName = "主任医师", specialty = "高血压", intro = "从医二十年")
        backend.answer("/user/doctor/authInfo", docInfo)
        val screen = open<UserInfoActivity>(Intent().putExtra("title", "个人信息"))
        val b = screen.binding
        // Nation comes only from docInfo's nationStr, so a filled nation shows the reply has been
        // applied.
        waitFor { !b.editNation.text.isNullOrEmpty() }
        // docInfo's sex "0" shows as 女, matching the mapping seen in J54.
        assertEquals(listOf("王医生", "女", "汉族", "硕士", "第一医院", "心内科", "主任医师", "高血压", "从医二十年"),
            listOf(b.editName, b.editSex, b.editNation, b.editEducation, b.editHospital, b.editDepartment, b.editPosition, b.editField, b.editBrief).map { it.text.toString() })
        assertTrue(b.btnNext.isShown)

        backend.answer("/system/m/dictionary/group", listOf(dict("t1", "主任医师", "1"), dict("t2", "副主任医师", "2")))
        b.llPosition.performClick()
        // Row 1 is 副主任医师 with id t2, which replaces titleId t1 in the saved body.
        through<SelectPositionActivity>(screen) { pickRow(it.recyclerView, 1) }
        assertEquals("副主任医师", b.editPosition.text.toString())
        b.llSex.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().row(0).performClick()
        // Row 0 shows 男 and sets sex to "1".
        assertEquals("男", b.editSex.text.toString())

        backend.answer("/user/doctor/editAuth", null)
        b.btnNext.performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Map equality means the body has exactly docInfo's keys, with the two changed values and
        // nothing more.
        assertEquals(docInfo + ("titleId" to "t2") + ("sex" to "1"), backend.requests("/user/doctor/editAuth").single().json())
    }

    /**
     * Avatar plus two certificate lists. The avatar uploads at once when picked, while each list
     * uploads as a batch on submit. Success finishes the screen and opens the main tabs.
     */
    @Test
    fun theDoctorUploadsTheCertificates() { // J56
        ARouter.getInstance().build("/mine/authChangeActivity").navigation()
        val screen = open<AuthChangeActivity>(shadowOf(app).nextStartedActivity)
        val b = screen.binding
        // Nothing picked yet: the first check asks for the avatar.
        b.tvNext.performClick()
        assertEquals("请上传头像", latestToast())

        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "avatar/head.png"))
        openPicker(screen, b.ivHead)
        pickPictures(picture("head.png"))
        // imgPath is indexed by headCode, and the avatar upload fills that entry.
        waitFor { screen.imgPath[screen.headCode] != null }
        openPicker(screen, b.rvPractice.row(0))
        pickPictures(picture("p1.png"), picture("p2.png"))
        // Two pictures give three items, so one row of the list is not a picture.
        assertEquals(3, b.rvPractice.adapter!!.itemCount)
        openPicker(screen, b.rvSchooling.row(0))
        pickPictures(picture("q1.png"), picture("q2.png"))

        // Both batch calls get the same reply, so both URL fields receive the same keys, joined by
        // a comma.
        backend.answer("/system/m/ct/oss/upload-batch", listOf(mapOf("key" to "auth/1.png"), mapOf("key" to "auth/2.png")))
        backend.answer("/user/doctor/auth/update", null)
        b.tvNext.performClick()
        waitFor { screen.isFinishing }
        // Two batch uploads, one per list, each with dir=auth.
        assertEquals(listOf("auth", "auth"), backend.requests("/system/m/ct/oss/upload-batch").map { it.query("dir") })
        assertEquals(mapOf("avatar" to "avatar/head.png", "practiceUrl" to "auth/1.png,auth/2.png", "qualificationsUrl" to "auth/1.png,auth/2.png"),
            backend.requests("/user/doctor/auth/update").single().json())
        // Then the main tabs.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * The reply holds a status, a refusal reason and comma-separated image URLs, which are split
     * into two items for each list.
     */
    @Test
    fun theDoctorSeesTheCertificationStatus() { // J57
        backend.answer("/user/doctor/auth/info", mapOf("qualificationsStatus" to 9, "authReason" to "证书照片不清晰",
            "avatar" to "https://oss/head.png", "practiceUrl" to "https://oss/p1.png,https://oss/p2.png", "qualificationsUrl" to "https://oss/q1.png,https://oss/q2.png"))
        ARouter.getInstance().build("/mine/authActivity").navigation()
        val screen = open<AuthActivity>(shadowOf(app).nextStartedActivity)
        val b = screen.binding
        // Waiting for the change button means the reply has been applied.
        waitFor { b.btnChange.isShown }
        assertTrue(texts(b.flLayout).contains("证书照片不清晰"))
        assertEquals(2, b.rvPractice.adapter!!.itemCount)
        assertEquals(2, b.rvSchooling.adapter!!.itemCount)

        b.rvPractice.row(1).performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        // Tapping the second picture opens the viewer at position 1. The viewer class is matched
        // by name.
        assertEquals("com.draneria.common_ui.PictureActivity" to 1, viewer.component!!.className to viewer.getIntExtra("position", 0))
        b.btnChange.performClick()
        val change = shadowOf(screen).nextStartedActivity
        assertEquals(AuthChangeActivity::class.java.name, change.component!!.className)
        // The change screen is started with type 2.
        assertEquals(2, change.getIntExtra("type", 0))
    }

    /**
     * Draws a stroke, saves, and checks that the signature image is uploaded and its key stored.
     */
    @Test
    fun theDoctorDrawsAndSavesASignature() { // J58
        // Set before the screen opens, so the screen sees external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ARouter.getInstance().build("/mine/signatureActivity").navigation()
        val screen = open<SignatureActivity>(shadowOf(app).nextStartedActivity)
        val pad = screen.binding.signaturePath
        // The pad must already be laid out, or the touches below would fall outside it.
        assertTrue(pad.width > 0 && pad.height > 0)
        // y is half of x. The stroke goes down at (20,10), moves through (60,30) to (120,60), and
        // lifts at (120,60).
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, x / 2, 0))
        }
        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "sign/s.png"))
        backend.answer("/hospital/doctor/autograph/addOrUpdate", null)
        screen.tvBarRight.performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Reads a clone, so the recorded body is not consumed. The multipart part must name a .png
        // file.
        assertTrue(backend.requests("/system/m/ct/oss/upload").single().body.clone().readUtf8().contains(".png\""))
        // fields() reads the form body: the uploaded key becomes the autograph.
        assertEquals(mapOf("autograph" to "sign/s.png"), backend.requests("/hospital/doctor/autograph/addOrUpdate").single().fields())
    }

    /**
     * The prices are in cents; 1000 shows as ¥10.00. The remote clinic has only a status.
     */
    private val prices = mapOf("fastPrice" to 1000, "fastStatus" to true, "imgPrice" to 2500, "imgStatus" to true,
        "voicePrice" to 5000, "voiceStatus" to false, "videoPrice" to 8000, "videoStatus" to true, "remoteStatus" to false)

    @Test
    fun theDoctorSetsServicesAndPrices() { // J59
        backend.answer("/hospital/doctor/doctorinfo/getDoctorPrice", prices)
        val screen = open<DiagnosisServiceActivity>(Intent())
        val b = screen.binding
        waitFor { b.tvImgPrice.text.isNotEmpty() }
        // voiceStatus is false yet its price still shows. The remote row shows 未开通 because
        // remoteStatus is false.
        assertEquals(listOf("¥10.00", "¥25.00", "¥50.00", "¥80.00", "未开通"),
            listOf(b.tvSpeedPrice, b.tvImgPrice, b.tvAudioPrice, b.tvVideoPrice, b.tvRemoteDiagnosis).map { it.text.toString() })

        backend.answer("/hospital/doctor/doctorinfo/editDoctorPrice", null)
        b.llImgPrice.performClick()
        through<DiagnosisPriceActivity>(screen) {
            assertEquals("图文问诊价格设置", it.tvBarTitle.text.toString())
            // 2500 cents appear as 25.00 in the edit field, and the switch follows imgStatus.
            assertEquals("25.00", it.binding.editContent.text.toString())
            assertTrue(it.binding.switchType.isChecked)
            it.binding.editContent.setText("30.5")
            it.binding.btnConfirm.performClick()
        }
        // Saving makes the service screen fetch the prices again, so a second getDoctorPrice shows
        // the round trip finished.
        waitFor { backend.requests("/hospital/doctor/doctorinfo/getDoctorPrice").size == 2 }
        // 30.5 is sent as 3050.0, the entered amount times 100. Only the fields of the edited
        // service are sent.
        assertEquals(mapOf("imgPrice" to "3050.0", "imgStatus" to "true"), backend.requests("/hospital/doctor/doctorinfo/editDoctorPrice").last().fields())

        // The remote clinic is only switched on or off.
        b.llRemoteDiagnosis.performClick()
        through<DiagnosisPriceActivity>(screen) {
            // For the remote clinic the price field is hidden and only the switch counts.
            assertFalse(it.binding.editContent.isShown)
            it.binding.switchType.isChecked = true
            it.binding.btnConfirm.performClick()
        }
        waitFor { backend.requests("/hospital/doctor/doctorinfo/editDoctorPrice").size == 2 }
        assertEquals(mapOf("remoteStatus" to "true"), backend.requests("/hospital/doctor/doctorinfo/editDoctorPrice").last().fields())
    }

    @Test
    fun aPriceMustBeANumber() { // J59: the check the price screen makes
        // getParam builds the extras for a service with typeCode 32, an empty price and status on.
        val price = open<DiagnosisPriceActivity>(Intent().putExtras(DiagnosisPriceActivity.getParam("视频问诊价格设置", typeCode = 32, price = "", status = true)))
        price.binding.btnConfirm.performClick()
        // An empty price fails the check, so the screen toasts and stays open.
        assertEquals("请输入正确的价格", latestToast())
        assertFalse(price.isFinishing)
    }

    /**
     * Schedules two free days in January of next year, then pages back through the weekly history.
     */
    @Test
    fun theDoctorSchedulesDaysAndReadsTheHistory() { // J60
        // The cached id becomes doctorId in each scheduled day.
        SPUtil.userInfoEntity = UserInfoEntity(id = "doc1")
        // Next year's January lies ahead whatever today's date is.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        // Day 5 has 2+1+0 = 3 slots and day 6 has 1. Day 7 is absent from the list, so it shows as
        // unscheduled.
        backend.answer("/hospital/doctor/schedule/listMonth", listOf(
            mapOf("schedulingDay" to "$year-01-05", "dayStatus" to 1, "amCount" to 2, "pmCount" to 1, "evCount" to 0, "amStatus" to 1, "amTimes" to "08:00,08:15"),
            mapOf("schedulingDay" to "$year-01-06", "dayStatus" to 1, "amCount" to 1, "pmCount" to 0, "evCount" to 0)))
        val screen = open<SchedulingActivity>(Intent())
        val b = screen.binding
        // The screen loads its month on opening, before the month is changed.
        waitFor { backend.requests("/hospital/doctor/schedule/listMonth").size == 1 }

        // January of next year, picked on the year and month wheels.
        b.tvTime.performClick()
        val monthDialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // On the year wheel, row 1 is next year (row 0 is the current year, as the next test
        // shows). On the month wheel, row 0 is January.
        monthDialog.findViewById<WheelView>(R.id.wheelOne).tapRow(1)
        monthDialog.findViewById<WheelView>(R.id.wheelTwo).tapRow(0)
        monthDialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("${year}年1月", b.tvTime.text.toString())
        waitFor { backend.requests("/hospital/doctor/schedule/listMonth").size == 2 }
        // The reload's date parameter falls in the chosen January.
        assertTrue(backend.requests("/hospital/doctor/schedule/listMonth").last().query("date")!!.startsWith("$year-01-"))
        val calendar = b.calendarView.adapter
        // Gives the adapter index of the first cell with dayType 0 whose date falls on day d, or
        // -1 if there is none.
        val day = { d: Int -> calendar.data.indexOfFirst { it.dayType == 0 && it.date.day() == d } }
        assertEquals(listOf("号源3", "号源1", "未排班"), listOf(5, 6, 7).map { b.calendarView.findViewById<RecyclerView>(R.id.listDate).row(day(it)).text(R.id.itemTvTitle) })

        // Two free days get the same morning.
        listOf(7, 8).forEach { b.calendarView.findViewById<RecyclerView>(R.id.listDate).row(day(it)).performClick() }
        // Only the two clicked days end up selected.
        assertTrue(calendar.data.filter(CalendarBean::isSelect).size == 2)
        b.tvNext.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Switches the morning on before its slots can be picked; the two taps then select two
        // slots.
        dialog.findViewById<View>(R.id.switchAm).performClick()
        val am = dialog.findViewById<RecyclerView>(R.id.rvAm)
        am.row(0).performClick()
        am.row(1).performClick()
        assertEquals("已选号源 2 个", dialog.findViewById<TextView>(R.id.tvAmNum).text.toString())
        backend.answer("/hospital/doctor/schedule/addBatchSchedule", null)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Saving reloads the month, which makes the third listMonth request.
        waitFor { backend.requests("/hospital/doctor/schedule/listMonth").size == 3 }
        // The body is a JSON array with one entry per selected day, in day order.
        val sent = JSON.parseArray(backend.requests("/hospital/doctor/schedule/addBatchSchedule").single().body.clone().readUtf8())
        assertEquals(listOf("$year-01-07", "$year-01-08"), sent.map { (it as Map<*, *>)["workingDate"] })
        // Morning on with two slots joined by a comma, bounded 08:00–12:00. Afternoon and night
        // are off.
        assertEquals(listOf(1, 2, "08:00,08:15", "08:00", "12:00", 0, 0, "doc1"), (sent[0] as Map<*, *>).let { e ->
            listOf("amStatus", "amCount", "amTime", "amStartTime", "amEndTime", "pmStatus", "nightStatus", "doctorId").map { e[it] } })

        // The history, a week at a time.
        backend.answer("/hospital/doctor/schedule/listWeek", (1..7).map { mapOf("schedulingDay" to "2024-03-0$it", "dayTimes" to when (it) { 1 -> "08:00,08:15"; 2 -> "13:00"; else -> null }) })
        screen.tvBarRight.performClick()
        val history = open<SchedulingHistoryActivity>(shadowOf(screen).nextStartedActivity)
        val grid = history.recyclerView.adapter as BaseQuickAdapter<*, *>
        // The grid is filled slot by slot across the seven days. Slot 0 takes indexes 0–6 and slot
        // 1 takes 7–13, so index 7 is day 1's second time, 08:15. Day 2 has no second time, so
        // index 8 is empty.
        waitFor { grid.data.size == 14 }
        assertEquals(listOf("08:00", "13:00", "", "08:15", ""), listOf(0, 1, 2, 7, 8).map { grid.data[it] })
        // The history opens at week 0, and the previous-week button asks for week -1.
        assertEquals("0", backend.requests("/hospital/doctor/schedule/listWeek").single().query("week"))
        history.binding.tvLast.performClick()
        waitFor { backend.requests("/hospital/doctor/schedule/listWeek").size == 2 }
        assertEquals("-1", backend.requests("/hospital/doctor/schedule/listWeek").last().query("week"))
    }

    /**
     * Picks next year, then December, then goes back to this year. The month wheel starts over,
     * and confirming gives the current year and current month.
     */
    @Test
    fun theMonthWheelStartsOverWhenTheYearChanges() { // J60: the month picker
        // An empty month, so the screen opens with no schedule.
        backend.answer("/hospital/doctor/schedule/listMonth", emptyList<Any>())
        val screen = open<SchedulingActivity>(Intent())
        screen.binding.tvTime.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<WheelView>(R.id.wheelOne).tapRow(1)
        dialog.findViewById<WheelView>(R.id.wheelTwo).tapRow(11)
        dialog.findViewById<WheelView>(R.id.wheelOne).tapRow(0)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        val now = Calendar.getInstance()
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", screen.binding.tvTime.text.toString())
    }

    @Test
    fun theScheduleShowsTheServersRefusal() { // J60: a server failure
        // The server's message is shown to the user as a toast.
        backend.fail("/hospital/doctor/schedule/listMonth", 400, "排班读取失败")
        open<SchedulingActivity>(Intent())
        // Waits for any toast to appear, then compares its text.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("排班读取失败", latestToast())
    }

    /**
     * One dictionary entry; value is the code a picker sends for it.
     */
    private fun dict(id: String, name: String, value: String) = mapOf("id" to id, "name" to name, "value" to value)

    /** A small picture in the app's cache, as the picker hands it over. */
    private fun picture(name: String) = LocalMedia().apply {
        // Writes a 40×30 PNG into the cache under the given name, replacing any file already
        // there.
        path = File(app.cacheDir, name).apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }.absolutePath
        // The original, real and crop paths all point to the same existing file, whichever one a
        // screen reads.
        realPath = path
        cutPath = path
    }

    /** Taps [view], which opens the picture selector: it ignores a second opening within 0.8 s. */
    private fun openPicker(screen: Activity, view: View) {
        // 900 ms clears the selector's 0.8 s guard with 100 ms to spare, even when the previous
        // pick was moments ago.
        Thread.sleep(900)
        view.performClick()
        // Confirms the tap started the selector from this screen, which also takes that intent off
        // the queue.
        assertTrue(shadowOf(screen).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
    }

    /** The user picks [media] in the picture selector the screen opened. */
    private fun pickPictures(vararg media: LocalMedia) {
        // Calls the selector's static result listener directly, as if the user had confirmed the
        // pick in its UI.
        PictureSelectionConfig.listener.onResult(media.toMutableList())
        // Runs the work the result handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until at least two rows exist, since callers pick row 0 or 1.
     */
    private fun pickRow(list: RecyclerView, position: Int) {
        waitFor { list.adapter!!.itemCount >= 2 }
        list.row(position).performClick()
    }

    /** Opens the screen [from] started for a result, lets [act] work on it and hands the result back. */
    private inline fun <reified T : Activity> through(from: Activity, act: (T) -> Unit) {
        // The request must be the intent the caller just started; taking it here removes it from
        // the caller's queue.
        val request = shadowOf(from).nextStartedActivity
        val screen = open<T>(request)
        act(screen)
        // Only a finished screen has its final result code and intent set.
        waitFor { screen.isFinishing }
        shadowOf(from).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Clicks the given child of the wheel's first child, taken as that wheel's row.
     */
    private fun WheelView.tapRow(index: Int) = ((getChildAt(0) as ViewGroup).getChildAt(index)).performClick()

    /**
     * The day of the month in the default time zone.
     */
    private fun java.util.Date.day() = Calendar.getInstance().also { it.time = this }.get(Calendar.DAY_OF_MONTH)
}
