/*
 * Robolectric tests for the home tab's secondary screens: articles, business card, invitations,
 * meetings, guides, questionnaire, case solicitations and automatic signing. Each test opens a
 * screen through the shared open helper against a backend created per test. Answers are scripted
 * by path before a load is triggered; the test then waits for adapters or recorded requests and
 * checks queries, JSON bodies, started intents and results. Flows across screens are passed by
 * hand: the next started intent is reopened with open, and results go back through deliver or
 * receiveResult. The helpers at the end step past click debouncing, feed the image picker's
 * listener and read the drop-down popups.
 */
package com.draneria.doctor.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.PathUtils
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.WebActivity
import com.draneria.doctor.home.view.activity.ArticleDraftActivity
import com.draneria.doctor.home.view.activity.AutoSignActivity
import com.draneria.doctor.home.presenter.BusinessCardPresenter
import com.draneria.doctor.home.view.activity.BusinessCardActivity
import com.draneria.doctor.home.view.activity.InviteActivity
import com.draneria.doctor.home.view.activity.MeetingCalendarSignActivity
import com.draneria.doctor.home.view.activity.MeetingDetailActivity
import com.draneria.doctor.home.view.activity.MeetingDetailContentActivity
import com.draneria.doctor.home.view.activity.MeetingSignInActivity
import com.draneria.doctor.home.view.activity.SolicitationDetailActivity
import com.draneria.doctor.home.view.activity.SolicitationListActivity
import com.draneria.doctor.home.view.activity.StrategyActivity
import com.draneria.doctor.home.view.activity.SurveyActivity
import com.draneria.doctor.home.view.fragment.ArticleMineFragment
import com.draneria.doctor.home.view.fragment.InviteFragment
import com.draneria.doctor.home.view.fragment.MeetingSignInListFragment
import com.draneria.doctor.home.view.fragment.StrategyFragment
import com.draneria.doctor.home.view.activity.ArticleListActivity
import com.draneria.doctor.home.view.activity.ArticleMineActivity
import com.draneria.doctor.home.view.activity.ArticlePublishActivity
import com.draneria.doctor.home.view.activity.SelectArticleCateActivity
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.deliver
import com.draneria.json
import com.draneria.latestToast
import com.draneria.open
import com.draneria.query
import com.draneria.recreateOnTab
import com.draneria.row
import com.draneria.text
import com.draneria.waitForStart
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.Base64

/** The home tab's own screens (issue 11): articles, card, invitations, meetings, guides, survey, cases, auto-sign. */
@RunWith(RobolectricTestRunner::class)
class HomeTabScreensTest {

    /**
     * Replaced in every setUp; answers, failures and recorded requests belong to one test only.
     */
    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        freshARouter()
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * createTime is built from the id, so article "1" carries a date ending in 01. The draft list
     * shows that date without its clock part.
     */
    private fun article(id: String, name: String) = mapOf("id" to id, "name" to name, "imgUrl" to "", "createTime" to "2024-05-0$id 10:00:00",
        "seeCount" to 3, "collectCount" to 1)

    /**
     * A paged answer with total 2 and two articles, ids "1" and "2", named after the given prefix
     * plus the id.
     */
    private val page2 = { n: String -> mapOf("total" to 2, "list" to listOf(article("1", "$n 1"), article("2", "$n 2"))) }

    /** J33: the recommended cases are listed and one opens in the web screen, counting a view. */
    @Test
    fun recommendedCaseArticlesOpenInTheWebScreen() {
        // The case list is answered as a plain list, not as a page.
        backend.answer("/cms/doctor/know/listCase", listOf(article("1", "病例一"), article("2", "病例二")))
        // Answered so the view count sent for the opened article succeeds.
        backend.answer("/cms/doctor/know/addCount/2", null)
        val list = open<ArticleListActivity>(Intent())
        waitFor { list.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("病例二", list.recyclerView.row(1).text(R.id.itemTvTitle))
        // Opening a case uses the web screen with type 16 and a URL ending in its artId, and also
        // posts addCount for that id.
        list.recyclerView.row(1).performClick()
        val web = shadowOf(list).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(16, web.getIntExtra("type", 0))
        assertTrue(web.getStringExtra("url")!!.endsWith("artId=2"))
        waitFor { backend.requests("/cms/doctor/know/addCount/2").isNotEmpty() }

        // The three header icons open publishing, drafts and my articles, in that order.
        list.binding.ivPublishArticle.performClick()
        assertEquals(ArticlePublishActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        list.binding.ivDraftArticle.performClick()
        assertEquals(ArticleDraftActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        list.binding.ivMineArticle.performClick()
        assertEquals(ArticleMineActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    /** J34: an article is written with a category, a cover and pictures from the picker, uploaded, then published. */
    @Test
    fun anArticleIsWrittenWithPicturesAndPublished() {
        val publish = open<ArticlePublishActivity>(Intent())
        // The checks stop at the first missing field. The category comes first; with a title, the
        // string resource hint comes next; with a cover and pictures, the content comes last.
        tapPublish(publish)
        assertEquals("请选择文章分类", latestToast())

        backend.answer("/cms/doctor/know/listCate", listOf(mapOf("id" to "c1", "name" to "心血管"), mapOf("id" to "c2", "name" to "内分泌")))
        publish.binding.tvSelectCate.performClick()
        val request = shadowOf(publish).nextStartedActivity
        // The category picker is opened from the intent publish started, and deliver hands its
        // result back to publish.
        val cate = open<SelectArticleCateActivity>(request)
        waitFor { cate.recyclerView.adapter!!.itemCount == 2 }
        cate.recyclerView.row(1).performClick()
        deliver(cate, publish, request)
        assertEquals("内分泌", publish.binding.tvSelectCate.text.toString())

        publish.binding.editTitle.setText("高血压的饮食")
        tapPublish(publish)
        assertEquals(app.getString(R.string.home_hint_article), latestToast())

        // The single upload's key, not its URL, is kept in the cover's view tag and later sent as
        // imgUrl.
        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "article/cover.png", "url" to "https://oss/cover.png"))
        publish.binding.ivCover.performClick()
        pick("cover.png")
        waitFor { publish.binding.ivCover.getTag(R.id.tag_view_content_id) == "article/cover.png" }

        backend.answer("/system/m/ct/oss/upload-batch", listOf(mapOf("key" to "article/a.png"), mapOf("key" to "article/b.png")))
        // The picker does not open twice within 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(900)
        publish.binding.rvSelectImg.row(0).performClick()
        pick("a.png", "b.png")
        // Two uploaded pictures give three rows in the picture list.
        waitFor { publish.binding.rvSelectImg.adapter!!.itemCount == 3 }
        // The batch upload is sent with dir=article.
        assertEquals("article", backend.requests("/system/m/ct/oss/upload-batch").single().query("dir"))

        tapPublish(publish)
        assertEquals("请输入文章内容", latestToast())
        publish.binding.editContent.setText("少盐少油")
        backend.answer("/cms/doctor/know/add", null)
        tapPublish(publish)
        waitFor { publish.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(publish).resultCode)
        // The body's numbers come back as Doubles, so isDraft reads "0.0". The picture keys are
        // sent as topUrl joined by commas.
        val body = backend.requests("/cms/doctor/know/add").single().json()
        assertEquals(listOf("c2", "高血压的饮食", "article/cover.png", "article/a.png,article/b.png", "少盐少油", "0.0"),
            listOf("cateId", "name", "imgUrl", "topUrl", "content", "isDraft").map { body[it].toString() })
    }

    /** J34: drafts are listed, one is deleted after confirming, another opens for editing with its saved fields. */
    @Test
    fun draftsAreDeletedOrOpenedForEditing() {
        backend.answer("/cms/doctor/know/pageList", page2("草稿"))
        val drafts = open<ArticleDraftActivity>(Intent())
        waitFor { drafts.recyclerView.adapter!!.itemCount == 2 }
        // Drafts are loaded with isDraft=1.
        assertEquals("1", backend.requests("/cms/doctor/know/pageList").single().query("isDraft"))
        assertEquals("上次编辑于：2024-05-01", drafts.recyclerView.row(0).text(R.id.itemTvTime))

        backend.answer("/cms/doctor/know/delete/1", null)
        drafts.recyclerView.row(0).findViewById<View>(R.id.itemIvbDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // A confirmed delete sends delete/1 and then loads the list again, which makes the second
        // pageList request.
        waitFor { backend.requests("/cms/doctor/know/delete/1").size == 1 && backend.requests("/cms/doctor/know/pageList").size == 2 }

        drafts.recyclerView.row(1).findViewById<View>(R.id.itemIvbEdit).performClick()
        val edit = shadowOf(drafts).nextStartedActivity
        assertEquals("2", edit.getStringExtra("articleId"))
        // The article info is scripted before the edit screen opens, because that screen loads it
        // while starting.
        backend.answer("/cms/doctor/know/info/2", mapOf("id" to "2", "name" to "草稿 2", "cateId" to "c1", "cateName" to "心血管",
            "content" to "未完", "imgUrl" to "", "topUrl" to "article/a.png,article/b.png", "type" to 1))
        val publish = open<ArticlePublishActivity>(edit)
        waitFor { publish.binding.editTitle.text.toString() == "草稿 2" }
        assertEquals("心血管", publish.binding.tvSelectCate.text.toString())
        // Both saved topUrl keys are restored, which gives the same three rows as two fresh
        // uploads.
        assertEquals(3, publish.binding.rvSelectImg.adapter!!.itemCount)
        backend.answer("/cms/doctor/know/edit", null)
        // The bar's right button saves the edit, and it is sent with isDraft 1.
        publish.tvBarRight.performClick()
        waitFor { backend.requests("/cms/doctor/know/edit").isNotEmpty() }
        // dataToMap goes through Gson, which reads every number back as a Double.
        assertEquals(listOf("2", "1.0"), backend.requests("/cms/doctor/know/edit").single().json().let { listOf(it["id"], it["isDraft"].toString()) })
    }

    /** J35: my published articles by review state; one is deleted, one opened. */
    @Test
    fun myPublishedArticlesAreListedByReviewState() {
        backend.answer("/cms/doctor/know/pageList", page2("文章"))
        val mine = open<ArticleMineActivity>(Intent())
        // The ViewPager keeps several fragments, so the one on screen is the resumed one. It may
        // not exist yet, which is why the wait wraps it in runCatching.
        val tab = { mine.supportFragmentManager.fragments.filterIsInstance<ArticleMineFragment>().first { it.isResumed } }
        waitFor { runCatching { tab().recyclerView.adapter!!.itemCount == 2 }.getOrDefault(false) }
        // The first tab asks for published articles, isDraft=0, in review state 1.
        assertEquals(listOf("0", "1"), backend.requests("/cms/doctor/know/pageList").first().let { listOf(it.query("isDraft"), it.query("isReview")) })
        assertEquals("文章 2", tab().recyclerView.row(1).text(R.id.itemTvTitle))

        backend.answer("/cms/doctor/know/delete/2", null)
        // Unlike in the draft list, this delete is sent without a confirmation dialog.
        tab().recyclerView.row(1).findViewById<View>(R.id.itemIvbDelete).performClick()
        waitFor { backend.requests("/cms/doctor/know/delete/2").isNotEmpty() }
        tab().recyclerView.row(0).performClick()
        assertTrue(shadowOf(mine).nextStartedActivity.getStringExtra("url")!!.endsWith("artId=1"))

        // Brought back by the system (after a rotation), the tab keeps its review state.
        backend.recreateOnTab(ArticleMineActivity::class.java, 0, "/cms/doctor/know/pageList") { it.query("isReview") == "1" }
    }

    /** J36: the business card shows the doctor and the QR code, saves it, shares it on WeChat and leads to the invitations. */
    @Test
    fun theBusinessCardShowsTheDoctorAndItsQrCode() {
        backend.answer("/shopstore/doctor/userGift/doctor/card", mapOf("id" to "d1", "name" to "王医生", "titleName" to "主任医师",
            "hospitalName" to "第一医院", "avatar" to ""))
        // The bytes served as the QR image. Every saved picture must equal them exactly.
        val qrCode = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGNQO3kPiBggFAAvmgc1NbPZJAAAAABJRU5ErkJggg==")
        backend.answerRaw("/shopstore/doctor/userGift/new/qrcode", qrCode, "image/png")
        // Both the activity and the presenter read this static base URL, so both point at the
        // local backend. The doctor id is appended after docId=.
        BusinessCardActivity.qrCodeUrl = "${backend.url}shopstore/doctor/userGift/new/qrcode?docId="
        BusinessCardPresenter.qrCodeUrl = BusinessCardActivity.qrCodeUrl
        // PathUtils gives an external pictures path only while storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Only the .png files count, so other files in that folder do not affect the counts.
        val pictures = { File(PathUtils.getExternalPicturesPath()).listFiles { it: File -> it.name.endsWith(".png") }.orEmpty() }
        val card = open<BusinessCardActivity>(Intent())
        waitFor { card.binding.tvUserName.text.isNotEmpty() }
        assertEquals(listOf("王医生", "主任医师", "第一医院"), with(card.binding) { listOf(tvUserName, tvUserJobName, tvUserHospital).map { it.text.toString() } })
        // The QR view's tag holds the URL it loaded, with this doctor's id.
        assertTrue((card.binding.ivQrCode.getTag(R.id.tag_view_content_id) as String).endsWith("qrcode?docId=d1"))

        card.binding.btnShare.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        card.binding.btnSave.performClick()
        // The shadow only records the request, so the result is delivered here by hand with every
        // permission denied (-1).
        shadowOf(card).lastRequestedPermission?.let { card.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { -1 }) }
        assertEquals("权限获取失败，无法存储图片", latestToast())

        // Saved into the pictures, once the storage permissions are granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // With the permissions granted, saving writes one .png and shows the success toast.
        card.binding.btnSave.performClick()
        waitFor { pictures().size == 1 }
        waitFor { latestToast() == "保存成功" }
        // Shared on WeChat: the image is fetched again for it (WeChat is not installed here, so nothing is sent).
        card.binding.btnShare.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.draneria.base.R.id.llWeChat).performClick()
        // Sharing fetches the QR image again and writes a second file.
        waitFor { pictures().size == 2 }
        // The test waits until no loading dialog is left showing, so the share work is over before
        // the files are compared.
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(com.draneria.base.R.id.loading_text) != null } }
        assertTrue(pictures().all { it.readBytes().contentEquals(qrCode) })
        assertTrue(backend.requests("/shopstore/doctor/userGift/new/qrcode").all { it.query("docId") == "d1" })

        card.binding.tvRight.performClick()
        assertEquals(InviteActivity::class.java.name, shadowOf(card).nextStartedActivity.component!!.className)
    }

    /** J37: the invited patients and doctors, one tab each. */
    @Test
    fun myInvitationsAreListedByKind() {
        // One answer serves both tabs; only the type query tells them apart.
        backend.answer("/user/doctor/invite/list", mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "u1", "name" to "张三", "parentBindTime" to "2024-05-01"), mapOf("id" to "u2", "name" to "李四", "parentBindTime" to "2024-05-02"))))
        val invite = open<InviteActivity>(Intent())
        val page = { invite.supportFragmentManager.fragments.filterIsInstance<InviteFragment>().first { it.isResumed } }
        waitFor { runCatching { page().recyclerView.adapter!!.itemCount == 2 }.getOrDefault(false) }
        assertEquals(listOf("张三", "2024-05-01"), page().recyclerView.row(0).let { listOf(it.text(R.id.itemTvTitle), it.text(R.id.itemTvTime)) })
        // Moving to the second page makes its fragment load with type=2.
        invite.binding.vpContent.currentItem = 1
        waitFor { backend.requests("/user/doctor/invite/list").any { it.query("type") == "2" } }
        // The first tab's first load asks for type 1, page 1, limit 10.
        assertEquals(listOf("1", "1", "10"), backend.requests("/user/doctor/invite/list").first().let { listOf(it.query("type"), it.query("page"), it.query("limit")) })
        // Brought back by the system (after a rotation), the second tab keeps its kind.
        backend.recreateOnTab(InviteActivity::class.java, 1, "/user/doctor/invite/list") { it.query("type") == "2" }
    }

    /**
     * The span from startTime to endTime covers two months, which the month drop-down lists.
     * status 1 shows the sign button in the list; status 2 hides it.
     */
    private fun meeting(id: String, status: Int) = mapOf("id" to id, "name" to "会议$id", "imgUrl" to "", "startTime" to "2024-05-01 09:00:00",
        "endTime" to "2024-06-02 18:00:00", "percent" to "50%", "status" to status, "organizer" to "学会", "address" to "会议中心", "content" to "<p>议程</p>")

    /** J38: meetings are searched, one is opened, and its month calendar shows my attendance. */
    @Test
    fun meetingsAreBrowsedWithTheirAttendance() {
        backend.answer("/cms/doctor/meeting/docList", mapOf("total" to 2, "list" to listOf(meeting("m1", 1), meeting("m2", 2))))
        val meetings = open<MeetingSignInActivity>(Intent())
        val page = { meetings.supportFragmentManager.fragments.filterIsInstance<MeetingSignInListFragment>().first { it.isResumed } }
        waitFor { runCatching { page().recyclerView.adapter!!.itemCount == 2 }.getOrDefault(false) }
        assertEquals(listOf("会议m1", "进度：50%"), page().recyclerView.row(0).let { listOf(it.text(R.id.itemTvTitle), it.text(R.id.itemTvContent)) })
        // The second meeting, with status 2, shows no sign button.
        assertEquals(View.GONE, page().recyclerView.row(1).findViewById<View>(R.id.itemBtnSign).visibility)

        meetings.binding.editSearch.setText("会议m2")
        meetings.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { backend.requests("/cms/doctor/meeting/docList").size == 2 }
        // A search reloads from page 1 with the typed name and no type query.
        assertEquals(listOf("1", "会议m2", null), backend.requests("/cms/doctor/meeting/docList").last().let { listOf(it.query("page"), it.query("name"), it.query("type")) })

        page().recyclerView.row(0).performClick()
        backend.answer("/cms/doctor/meeting/detail", meeting("m1", 1))
        val content = open<MeetingDetailContentActivity>(shadowOf(meetings).nextStartedActivity)
        waitFor { content.binding.tvName.text.isNotEmpty() }
        // The detail is requested by the meeting id passed in the intent.
        assertEquals("m1", backend.requests("/cms/doctor/meeting/detail").single().query("id"))
        assertEquals(listOf("2024-05-01 09:00:00至2024-06-02 18:00:00", "主办方：学会", "会议地址：会议中心"),
            with(content.binding) { listOf(tvTime, tvOrganizer, tvAddress).map { it.text.toString() } })
        assertEquals(View.VISIBLE, content.binding.btnSign.visibility)

        // isSign 1 is shown as "已签" and 2 as "未签".
        backend.answer("/cms/doctor/meeting/record", listOf(mapOf("date" to "2024-05-01", "isSign" to 1), mapOf("date" to "2024-05-02", "isSign" to 2)))
        content.binding.btnMeeting.performClick()
        val detail = open<MeetingDetailActivity>(shadowOf(content).nextStartedActivity)
        waitFor { backend.requests("/cms/doctor/meeting/record").isNotEmpty() }
        // The calendar first asks for the month of startTime, together with the meeting id.
        assertEquals(listOf("2024-05", "m1"), backend.requests("/cms/doctor/meeting/record").single().let { listOf(it.query("month"), it.query("id")) })
        assertEquals("2024年" to "5月", detail.binding.tvYear.text.toString() to detail.binding.tvMonth.text.toString())
        val days = detail.binding.customCalendar.findViewById<RecyclerView>(R.id.listDate)
        // More than 28 rows: the month's own days follow the leading days of the month before.
        waitFor { days.adapter!!.itemCount > 28 }
        // May 2024 starts on a Wednesday: three days of April come first.
        assertEquals(listOf("1" to "已签", "2" to "未签"), (3..4).map { days.row(it).let { d -> d.text(R.id.itemTvContent) to d.text(R.id.itemTvSign) } })

        // The year drop-down, then the month one, list the meeting's span; June's attendance is loaded.
        detail.binding.tvYear.performClick()
        // The year list holds only the span's one year. Choosing it opens the month list right
        // away.
        val years = popupList()
        assertEquals(listOf("2024年"), years.contents())
        years.row(0).performClick()
        val months = popupList()
        assertEquals(listOf("5月", "6月"), months.contents())
        months.row(1).performClick()
        waitFor { backend.requests("/cms/doctor/meeting/record").size == 2 }
        // Choosing the second month loads its attendance and updates the month label.
        assertEquals("2024-06" to "6月", backend.requests("/cms/doctor/meeting/record").last().query("month") to detail.binding.tvMonth.text.toString())

        detail.binding.tvSign.performClick()
        assertEquals("m1", shadowOf(detail).nextStartedActivity.getStringExtra("id"))

        // A meeting over the turn of a year opens on its first month: the months offered are that year's.
        val turn = open<MeetingDetailActivity>(Intent().putExtras(MeetingDetailActivity.getParams("2023-12-01 09:00:00", "2024-01-02 18:00:00", "m3", 2)))
        assertEquals("2023年", turn.binding.tvYear.text.toString())
        turn.binding.tvMonth.performClick()
        // Only the months of the start year that lie inside the span are offered.
        assertEquals(listOf("12月"), popupList().contents())

        // Brought back by the system (after a rotation), the list's second tab keeps its type.
        backend.recreateOnTab(MeetingSignInActivity::class.java, 1, "/cms/doctor/meeting/docList") { it.query("type") == "1" }
    }

    /** J39: signing in to a meeting, once. */
    @Test
    fun aMeetingIsSignedInOnce() {
        // isCheck answers false, so the sign button stays enabled with its label.
        backend.answer("/cms/doctor/meeting/isCheck/m1", false)
        backend.answer("/cms/doctor/meeting/check/m1", null)
        val sign = open<MeetingCalendarSignActivity>(Intent().putExtra("id", "m1"))
        waitFor { backend.requests("/cms/doctor/meeting/isCheck/m1").isNotEmpty() }
        assertTrue(sign.binding.tvSign.isEnabled)
        assertEquals("签到", sign.binding.tvSign.text.toString())
        sign.binding.tvSign.performClick()
        waitFor { sign.isFinishing }
        // Signing in is a POST to check/<id>. The screen then finishes with RESULT_OK.
        assertEquals("POST", backend.requests("/cms/doctor/meeting/check/m1").single().method)
        assertEquals(Activity.RESULT_OK, shadowOf(sign).resultCode)
        // The screen is already finishing; the explicit finish() here only repeats it.
        sign.finish()
    }

    /** J40: guides by category, searched, opened for reading and sharing. */
    @Test
    fun doctorGuidesAreBrowsedSearchedAndOpened() {
        backend.answer("/cms/doctor/know/listIntroCate", listOf(mapOf("id" to "k1", "name" to "用药"), mapOf("id" to "k2", "name" to "随访")))
        backend.answer("/cms/doctor/know/pageListIntro", mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "g1", "name" to "指南一", "imgUrl" to "", "seeCount" to 5, "collectCount" to 2),
            mapOf("id" to "g2", "name" to "指南二", "imgUrl" to "", "seeCount" to 7, "collectCount" to 1))))
        val guides = open<StrategyActivity>(Intent())
        // Three pages: the recommended tab first, then one per category.
        waitFor { guides.binding.vpContent.adapter!!.itemCount == 3 }
        val page = { guides.supportFragmentManager.fragments.filterIsInstance<StrategyFragment>().first { it.isResumed } }
        waitFor { runCatching { page().recyclerView.adapter!!.itemCount == 2 }.getOrDefault(false) }
        // The recommended tab sends isRecommend=1 and no cateId.
        assertEquals(listOf("1", null), backend.requests("/cms/doctor/know/pageListIntro").first().let { listOf(it.query("isRecommend"), it.query("cateId")) })
        // The second column shows seeCount and the third collectCount.
        assertEquals(listOf("指南二", "7", "1"), page().recyclerView.row(1).let { listOf(it.text(R.id.itemTvTitle), it.text(R.id.itemTvPreview), it.text(R.id.itemTvPentagram)) })

        guides.binding.editSearch.setText("指南")
        guides.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search sends the typed text as name.
        waitFor { backend.requests("/cms/doctor/know/pageListIntro").any { it.query("name") == "指南" } }

        page().recyclerView.row(0).performClick()
        val web = shadowOf(guides).nextStartedActivity
        // A guide opens in the web screen with type 32 and its name as the share title.
        assertEquals(listOf(32, "指南一"), listOf(web.getIntExtra("type", 0), web.getStringExtra("shareTitle")))

        guides.binding.vpContent.currentItem = 2
        // Page 2 is the second category, because page 0 is the recommended tab.
        waitFor { backend.requests("/cms/doctor/know/pageListIntro").any { it.query("cateId") == "k2" } }
        // Brought back by the system (after a rotation), the first tab keeps to the recommended guides.
        // The categories fail, so the screen keeps the tab that the system restored.
        backend.fail("/cms/doctor/know/listIntroCate", 500, "服务繁忙")
        backend.recreateOnTab(StrategyActivity::class.java, 0, "/cms/doctor/know/pageListIntro") { it.query("isRecommend") == "1" }
    }

    /** J42: the questionnaire is answered question by question, then shown as answered. */
    @Test
    fun theQuestionnaireIsAnswered() {
        backend.answer("/cms/doctor/survey/listQuestion", listOf(
            mapOf("id" to "q1", "name" to "科室", "surveyId" to "s1", "optionList" to listOf(mapOf("id" to "o1", "name" to "内科", "questionId" to "q1"), mapOf("id" to "o2", "name" to "外科", "questionId" to "q1"))),
            mapOf("id" to "q2", "name" to "年限", "surveyId" to "s1", "optionList" to listOf(mapOf("id" to "o3", "name" to "5年内", "questionId" to "q2"), mapOf("id" to "o4", "name" to "5年以上", "questionId" to "q2")))))
        backend.answer("/cms/doctor/survey/isFinished", false)
        val survey = open<SurveyActivity>(Intent())
        // The screen asks whether the survey is finished; false leaves the commit button visible.
        waitFor { backend.requests("/cms/doctor/survey/isFinished").isNotEmpty() }
        val questions = survey.binding.rvQuestion
        assertEquals("年限", questions.row(1).text(R.id.itemTvTitle))
        val options = { q: Int -> questions.row(q).findViewById<RecyclerView>(R.id.rvContent) }
        options(0).row(1).findViewById<View>(R.id.rbClick).performClick()
        survey.binding.btnCommit.performClick()
        // An unanswered question is named in the toast, here the second one.
        assertEquals("请选择年限", latestToast())

        options(1).row(0).findViewById<View>(R.id.rbClick).performClick()
        backend.answer("/cms/doctor/survey/finish", null)
        backend.answer("/cms/doctor/survey/isFinished", true)
        // These answers are set before the commit, because a successful finish reads the state
        // again and loads the chosen options.
        backend.answer("/cms/doctor/survey/listMyOption", listOf(mapOf("optionId" to "o2", "questionId" to "q1"), mapOf("optionId" to "o3", "questionId" to "q2")))
        survey.binding.btnCommit.performClick()
        waitFor { survey.binding.btnCommit.visibility == View.GONE && backend.requests("/cms/doctor/survey/listMyOption").isNotEmpty() }
        val body = backend.requests("/cms/doctor/survey/finish").single().json()
        assertEquals("s1", body["surveyId"])
        // The finish body carries the surveyId and the chosen option ids, in question order.
        assertEquals(listOf("o2", "o3"), (body["optionList"] as List<*>).map { (it as Map<*, *>)["optionId"] })
        assertEquals("s1", backend.requests("/cms/doctor/survey/listMyOption").first().query("surveyId"))
    }

    /** J43: case solicitations: one joined opens its patients, another takes patients from the group picker. */
    @Test
    fun caseSolicitationsAreJoinedWithPatients() {
        backend.answer("/cms/doctor/case/docList", mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "c1", "name" to "高血压病例", "isCanjia" to 1, "status" to 1), mapOf("id" to "c2", "name" to "糖尿病病例", "isCanjia" to 0, "status" to 1))))
        val cases = open<SolicitationListActivity>(Intent())
        waitFor { cases.recyclerView.adapter!!.itemCount == 2 }
        // isCanjia 1 shows "已参加", and 0 shows "立即参加".
        assertEquals(listOf("已参加", "立即参加"), (0..1).map { cases.recyclerView.row(it).text(R.id.itemBtn) })
        assertEquals("1", backend.requests("/cms/doctor/case/docList").single().query("page"))

        cases.recyclerView.row(1).findViewById<View>(R.id.itemBtn).performClick()
        val picker = shadowOf(cases).nextStartedActivity
        // Joining opens a patient picker titled "上传病例".
        assertEquals("上传病例", picker.getStringExtra("title"))
        backend.answer("/cms/doctor/case/add", null)
        // Joined: the list the server gives from now on.
        backend.answer("/cms/doctor/case/docList", mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "c1", "name" to "高血压病例", "isCanjia" to 1, "status" to 1), mapOf("id" to "c2", "name" to "糖尿病病例", "isCanjia" to 1, "status" to 1))))
        // The picker's result is handed in directly, with the chosen patient ids under
        // PARAM_ID_LIST.
        shadowOf(cases).receiveResult(picker, Activity.RESULT_OK, Intent().putStringArrayListExtra("PARAM_ID_LIST", arrayListOf("p1", "p2")))
        waitFor { backend.requests("/cms/doctor/case/add").isNotEmpty() }
        // The join is sent as a form body: the case id and the patient ids joined by a comma,
        // which is URL-encoded as %2C.
        assertEquals("id=c2&patientIds=p1%2Cp2", backend.requests("/cms/doctor/case/add").single().body.clone().readUtf8())
        // Each try runs 100 ms of looper time, because the reload and the rebind are posted.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); cases.recyclerView.row(1).text(R.id.itemBtn) == "已参加" }
        // The reload starts again from page 1.
        assertEquals("1", backend.requests("/cms/doctor/case/docList").last().query("page"))

        cases.recyclerView.row(0).findViewById<View>(R.id.itemBtn).performClick()
        backend.answer("/cms/doctor/case/info/c1", listOf(mapOf("patientId" to "p1", "name" to "张三", "sex" to "1", "birthday" to "1990-01-01", "mobile" to "13800000001"),
            mapOf("patientId" to "p2", "name" to "李四", "sex" to "2", "birthday" to "1980-01-01", "mobile" to "13800000002")))
        val detail = open<SolicitationDetailActivity>(shadowOf(cases).nextStartedActivity)
        waitFor { detail.recyclerView.adapter!!.itemCount == 2 }
        // The patients of a case are requested with a POST.
        assertEquals("POST", backend.requests("/cms/doctor/case/info/c1").single().method)
        assertEquals(listOf("李四", "13800000002"), detail.recyclerView.row(1).let { listOf(it.text(R.id.itemTvName), it.text(R.id.itemTvMobile)) })
        detail.recyclerView.row(1).performClick()
        // The patient screen is started from the application context, so it is read from the app's
        // shadow.
        assertEquals("p2", shadowOf(app).nextStartedActivity.getStringExtra("patientId"))
    }

    /** J44: automatic signing is turned on through the e-signature page, and the new state is read back. */
    @Test
    fun automaticSigningIsTurnedOn() {
        // false shows as "已关闭".
        backend.answer("/hospital/fdd/auth/getAuthStatus", false)
        val autoSign = open<AutoSignActivity>(Intent())
        waitFor { autoSign.binding.tvAutoTag.text.isNotEmpty() }
        assertEquals("已关闭", autoSign.binding.tvAutoTag.text.toString())

        // The URL comes in the reply's message, not in its data.
        backend.answer("/hospital/fdd/auth/getAutoSignUrl", null, message = "https://fdd.example/auto")
        autoSign.binding.ivAutoTag.performClick()
        val web = waitForStart(autoSign)
        // The web page opens with type 8.
        assertEquals(listOf("https://fdd.example/auto", 8), listOf(web.getStringExtra("url"), web.getIntExtra("type", 0)))

        backend.answer("/hospital/fdd/auth/getAuthStatus", true)
        // Returning from the web page reads the state again; true shows "已开启" and is stored in
        // SPUtil.
        shadowOf(autoSign).receiveResult(web, Activity.RESULT_OK, null)
        waitFor { autoSign.binding.tvAutoTag.text.toString() == "已开启" }
        assertTrue(com.draneria.base.utils.SPUtil.getAutoSignState())
    }

    /**
     * The wall-clock time of the last publish tap. 0 lets the first tap through without a sleep.
     */
    private var lastTap = 0L

    /** Taps publish more than two seconds after the last tap, past utilcode's debouncing. */
    private fun tapPublish(publish: ArticlePublishActivity) {
        // Runs three seconds of looper time, so posted toasts and uploads finish before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Sleeps until 2.1 s have passed since the last tap. For example, a tap 500 ms ago gives a
        // sleep of 1600 ms.
        Thread.sleep(maxOf(0L, lastTap + 2100 - System.currentTimeMillis()))
        publish.binding.btnPublish.performClick()
        lastTap = System.currentTimeMillis()
    }

    /** Hands the picker's choice of new files to the listener the screen gave it. */
    private fun pick(vararg names: String) {
        // Idling first lets the click that opened the picker register its listener.
        shadowOf(Looper.getMainLooper()).idle()
        val media = names.map { name ->
            LocalMedia().apply {
                // Each file is written into the cache with its own name as content. realPath and
                // path point at the same file.
                realPath = File(app.cacheDir, name).apply { writeText(name) }.path
                path = realPath
                mimeType = "image/png"
            }
        }
        // The static listener is the one the screen passed to the picker. Calling it stands for
        // choosing these files.
        PictureSelectionConfig.listener.onResult(media)
    }

    /** The drop-down's options, in order. */
    private fun RecyclerView.contents() = (0 until adapter!!.itemCount).map { row(it).text(R.id.itemTvContent) }

    /** The list of the drop-down shown last. */
    private fun popupList(): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        // The latest popup window must be showing; its list is read from rvPopup.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        return popup.contentView.findViewById(R.id.rvPopup)
    }
}
