/*
 * Robolectric tests for the mine module's secondary screens: income, bank card, reviews, messages,
 * quick phrases and their categories, the phrase library, help articles, update download, cache
 * clearing and account deletion. Each test scripts the HTTP answers on a backend started in setUp,
 * then opens a screen with an empty Intent or with the intent the app started. It checks the
 * rendered rows together with the recorded query parameters or form fields. Editors that return a
 * result are completed through deliver, which receives the editor, the caller and the original
 * request. Money arrives in cents, so 12345 is shown as ¥123.45.
 */
package com.draneria.doctor.mine

import com.draneria.doctor.home.view.activity.RecipeCardInfoActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PathUtils
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.entity.LoginEvent
import com.draneria.doctor.mine.view.activity.AboutActivity
import com.draneria.doctor.mine.view.activity.BankCardActivity
import com.draneria.doctor.mine.view.activity.CommentsActivity
import com.draneria.doctor.mine.view.activity.EditQuickActivityActivity
import com.draneria.doctor.mine.view.activity.IncomeActivity
import com.draneria.doctor.mine.view.activity.IncomeDetailActivity
import com.draneria.doctor.mine.view.activity.IncomeOrderActivity
import com.draneria.doctor.mine.view.activity.MessageActivity
import com.draneria.doctor.mine.view.activity.MessageDetailActivity
import com.draneria.doctor.mine.view.activity.QuickActivity
import com.draneria.doctor.mine.view.activity.QuickAddActivity
import com.draneria.doctor.mine.view.fragment.QuickAddFMFragment
import com.draneria.doctor.mine.view.activity.QuickManageActivity
import com.draneria.doctor.mine.view.activity.SettingActivity
import com.draneria.doctor.mine.view.adapter.QuickManageAdapter
import com.draneria.doctor.mine.view.fragment.IncomeDetailFragment
import com.draneria.doctor.mine.view.fragment.QuickListFragment
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.deliver
import com.draneria.dragRow
import com.draneria.fields
import com.draneria.latestToast
import com.draneria.open
import com.draneria.query
import com.draneria.recreateOnTab
import com.draneria.row
import com.draneria.text
import com.draneria.texts
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MineMoreScreensTest {

    /**
     * Replaced in every setUp and shut down in tearDown, so recorded requests belong to a single
     * test.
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

    @Test
    fun incomeSummaryDetailsAndOneOrder() { // J61
        // The amounts are in cents; the summary expects 12345 to render as ¥123.45 and 99900 as
        // ¥999.00.
        backend.answer("/user/doctor/fund/record/myIncome", mapOf("nowMonthRevenue" to 12345, "orderTotal" to 3, "revenueTotal" to 99900,
            "recordList" to listOf(mapOf("nowDate" to "2024-03", "orderTotal" to 2, "revenueTotal" to 5000), mapOf("nowDate" to "2024-02", "orderTotal" to 1, "revenueTotal" to 800))))
        val income = open<IncomeActivity>(Intent())
        // The summary fields are filled by the same answer that fills the list, so waiting for two
        // rows is enough before reading them.
        waitFor { income.binding.rootRecycler.adapter!!.itemCount == 2 }
        assertEquals(listOf("¥123.45", "3", "¥999.00"), with(income.binding) { listOf(tvAmountNum, tvOrderValue, tvIncomeValue).map { it.text.toString() } })
        // The first record renders "2024-03" as "03月" and its 5000 cents as ¥50.00.
        assertEquals(listOf("03月", "收入 ¥50.00", "订单2笔"), income.binding.rootRecycler.row(0).let { r -> listOf(R.id.itemTvMonth, R.id.itemTvAmount, R.id.itemTvOrder).map { r.text(it) } })

        val orders = "/user/doctor/fund/record/orderDetails"
        backend.answer(orders, listOf(
            mapOf("id" to "o1", "consultType" to 1, "patientName" to "张三", "patientSex" to "1", "payPrice" to 3000, "status" to 4, "createTime" to "2024-03-02 10:00:00"),
            mapOf("id" to "o2", "consultType" to 6, "patientName" to "李四", "patientSex" to "0", "payPrice" to 1000, "status" to 1, "createTime" to "2024-03-01 09:00:00")))
        income.binding.tvRight.performClick()
        val detail = open<IncomeDetailActivity>(shadowOf(income).nextStartedActivity)
        // Only the first tab's fragment exists at this point, so single() finds it.
        val all = detail.supportFragmentManager.fragments.filterIsInstance<IncomeDetailFragment>().single()
        waitFor { all.recyclerView.adapter!!.itemCount == 2 }
        // The first tab asks for consultType 0 and the current month in yyyy-MM form, built from
        // the clock because the screen uses the same date.
        assertEquals(mapOf("consultType" to "0", "month" to SimpleDateFormat("yyyy-MM").format(Date())), backend.requests(orders).single().queryMap())
        // Row 1 is o2: consultType 6 shows the drug order label and status 1 shows the
        // awaiting-acceptance label.
        assertEquals(listOf("李四", "药品订单", "待接受"), all.recyclerView.row(1).let { r -> listOf(R.id.itemTvName, R.id.itemTvType, R.id.itemTvStatue).map { r.text(it) } })

        backend.answer("/user/doctor/fund/record/drugsDetail", mapOf("patientName" to "李四", "patientSex" to "0", "consultType" to 6,
            "price" to 1200, "reducePrice" to 200, "payPrice" to 1000, "code" to "NO.1", "payMode" to 2))
        all.recyclerView.row(1).performClick()
        // Brought back by the system (after a rotation), the second tab (图文问诊) keeps its type.
        backend.recreateOnTab(IncomeDetailActivity::class.java, 1, orders) { it.query("consultType") == "1" }

        val order = open<IncomeOrderActivity>(shadowOf(detail).nextStartedActivity)
        waitFor { order.binding.tvName.text.isNotEmpty() }
        // The detail request carries the clicked row's id: o2 for row 1.
        assertEquals("o2", backend.requests("/user/doctor/fund/record/drugsDetail").single().query("id"))
        // patientSex "0" shows 女, reducePrice 200 becomes -¥2.00, payPrice 1000 becomes ¥10.00,
        // and payMode 2 selects its payment label.
        assertEquals(listOf("女", "药品订单", "-¥2.00", "¥10.00", "支付宝支付"),
            with(order.binding) { listOf(tvSex, tvType, tvPreferential, tvPay, tvPayType).map { it.text.toString() } })
    }

    @Test
    fun theBankCardIsShownCheckedAndSaved() { // J62
        backend.answer("/user/doctor/bank/card/info", mapOf("id" to "c1", "cardId" to "6222000011112222", "bankName" to "工商银行",
            "bankAddress" to "北京分行", "fullName" to "张三", "idCardNo" to ""))
        backend.answer("/user/doctor/bank/card/addOrUpdate", null)
        val card = open<BankCardActivity>(Intent())
        // The loaded card number appears once the info answer arrives.
        waitFor { card.binding.editBankCard.text.toString() == "6222000011112222" }
        // The bank address is shown in editNewBankName, and it is sent back unchanged on save.
        assertEquals("北京分行", card.binding.editNewBankName.text.toString())

        card.binding.editPersonCard.setText("12345")
        card.tvBarRight.performClick()
        // Five digits fail the ID check locally, and no save request is made.
        assertEquals("身份证输入错误", latestToast())
        assertTrue(backend.requests("/user/doctor/bank/card/addOrUpdate").isEmpty())

        // An 18-character number ending in X passes the check.
        card.binding.editPersonCard.setText("11010519491231002X")
        card.binding.editBankName.setText("建设银行")
        card.tvBarRight.performClick()
        waitFor { card.isFinishing }
        // The screen sets RESULT_OK before it finishes, so the caller can reload.
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        // The save sends the loaded id and untouched fields together with the edited bank name and
        // ID number.
        assertEquals(mapOf("bankAddress" to "北京分行", "bankName" to "建设银行", "cardId" to "6222000011112222", "fullName" to "张三",
            "id" to "c1", "idCardNo" to "11010519491231002X"), backend.requests("/user/doctor/bank/card/addOrUpdate").single().fields())
    }

    @Test
    fun reviewsAreListedAndAnswered() { // J63
        val path = "/user/doctor/comment/pageList"
        backend.answer(path, mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "e1", "nickName" to "王五", "star" to 4, "content" to "很耐心", "createTime" to "2024-03-01"),
            mapOf("id" to "e2", "nickName" to "赵六", "star" to 5, "content" to "谢谢", "backContent" to "不客气", "createTime" to "2024-02-01"))))
        backend.answer("/user/doctor/comment/addReply", null)
        val comments = open<CommentsActivity>(Intent())
        val list = comments.recyclerView
        waitFor { list.adapter!!.itemCount == 2 }
        // The first page is asked for with page 1 and limit 10.
        assertEquals(mapOf("page" to "1", "limit" to "10"), backend.requests(path).single().queryMap())
        assertEquals(listOf("王五", "很耐心"), listOf(list.row(0).text(R.id.itemTvTitle), list.row(0).text(R.id.itemTvContent)))
        // Only a review without a reply offers to answer it.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { list.row(it).findViewById<View>(R.id.itemTvReply).visibility })
        // A stored reply is shown under the review.
        assertEquals("不客气", list.row(1).text(R.id.itemTvDoctorContent))

        list.row(0).findViewById<View>(R.id.itemTvReply).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("祝早日康复")
        // The reply is typed into the dialog's input field and sent with the positive button.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // A second list request shows that the screen reloads after the reply.
        waitFor { backend.requests(path).size == 2 }
        // The reply goes out as form fields: the typed text and the review's id.
        assertEquals(mapOf("content" to "祝早日康复", "id" to "e1"), backend.requests("/user/doctor/comment/addReply").single().fields())
    }

    @Test
    fun messagesOpenTheirDetailsOrTheirScreen() { // J64
        backend.answer("/user/doctor/message/list", mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "m1", "title" to "系统通知", "content" to "资质审核已通过", "createTime" to "2024-03-01 10:00", "moduleType" to 1),
            mapOf("id" to "m2", "title" to "处方", "content" to "处方已审核", "createTime" to "2024-03-02 10:00", "moduleType" to 3, "parentId" to "r9"))))
        backend.answer("/user/doctor/message/info/m1", mapOf("id" to "m1"))
        val messages = open<MessageActivity>(Intent())
        val list = messages.recyclerView
        waitFor { list.adapter!!.itemCount == 2 }
        // The message list uses the same paging, page 1 and limit 10.
        assertEquals(mapOf("limit" to "10", "page" to "1"), backend.requests("/user/doctor/message/list").single().queryMap())

        list.row(0).performClick()
        val detail = open<MessageDetailActivity>(shadowOf(messages).nextStartedActivity)
        // The detail shows the list item's title and content straight away, then asks for the
        // message by its id.
        assertEquals(listOf("系统通知", "资质审核已通过"), with(detail.binding.includeView) { listOf(itemTvTitle, itemTvContent).map { it.text.toString() } })
        waitFor { backend.requests("/user/doctor/message/info/m1").size == 1 }

        // A prescription message opens its prescription card.
        list.row(1).performClick()
        // Message m2 has moduleType 3 and a parentId; clicking it opens the prescription card
        // instead of the message detail. The start is read from the application.
        assertEquals(RecipeCardInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Category rows as the list endpoint returns them; isDefault 0 is the same for every test
     * category.
     */
    private fun cate(id: String, name: String) = mapOf("id" to id, "name" to name, "isDefault" to 0)
    /**
     * Every phrase belongs to category q1, the first tab.
     */
    private fun phrase(id: String, content: String) = mapOf("id" to id, "cid" to "q1", "content" to content, "isDefault" to "0")

    /** The quick-phrase screen with two categories, the first one's two phrases loaded. */
    private fun openQuick(intent: Intent): Pair<QuickActivity, RecyclerView> {
        // Both answers must be in place before the screen opens, because it asks for categories
        // and then the first category's phrases.
        backend.answer("/user/doctor/quick/cateList", listOf(cate("q1", "问候"), cate("q2", "医嘱")))
        backend.answer("/user/doctor/quick/list", listOf(phrase("p1", "您好"), phrase("p2", "请按时服药")))
        val quick = open<QuickActivity>(intent)
        // The fragment may not exist yet, so each step is null-safe until the first tab shows its
        // two phrases.
        waitFor { quick.supportFragmentManager.fragments.filterIsInstance<QuickListFragment>().firstOrNull()?.recyclerView?.adapter?.itemCount == 2 }
        return quick to quick.supportFragmentManager.fragments.filterIsInstance<QuickListFragment>().first().recyclerView
    }

    @Test
    fun thePhraseScreenComesBackAfterItsCategoriesFailed() { // J65: no categories
        // The category request fails, so the screen has no tabs to build.
        backend.fail("/user/doctor/quick/cateList", 500, "服务繁忙")
        val screen = org.robolectric.Robolectric.buildActivity(QuickActivity::class.java, Intent(app, QuickActivity::class.java)).setup()
        // Waits until the request is made and any loading dialog has closed.
        waitFor { backend.requests("/user/doctor/quick/cateList").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing != true }
        // Pausing and resuming the screen with no categories must keep it open.
        screen.pause().resume()
        assertFalse(screen.get().isFinishing)
    }

    @Test
    fun phrasesAreAddedEditedAndDeleted() { // J65
        // Answers for adding, editing and deleting p2; "delete/p2" is the only path that includes
        // an id.
        listOf("add", "edit", "delete/p2").forEach { backend.answer("/user/doctor/quick/$it", null) }
        val settings = open<SettingActivity>(Intent())
        // The settings row opens the quick-phrase screen; its intent is used to open it.
        settings.binding.llCommon.performClick()
        val (quick, list) = openQuick(shadowOf(settings).nextStartedActivity)
        assertEquals(listOf("问候", "医嘱"), quick.binding.tlTitle.tabTexts())
        // The first phrase request asks for the first tab's category, q1.
        assertEquals("q1", backend.requests("/user/doctor/quick/list").first().query("cid"))
        assertEquals("请按时服药", list.row(1).text(R.id.itemTvContent))

        quick.binding.tvAdd.performClick()
        var request = shadowOf(quick).nextStartedActivity
        val add = open<EditQuickActivityActivity>(request)
        add.binding.tvSave.performClick()
        // Saving empty content is refused locally.
        assertEquals("请输入常用语内容", latestToast())
        add.binding.editContent.setText("稍等")
        add.binding.tvSave.performClick()
        deliver(add, quick, request)
        waitFor { backend.requests("/user/doctor/quick/add").size == 1 }
        // A new phrase is posted with the current tab's cid q1 and the typed content.
        assertEquals(mapOf("cid" to "q1", "content" to "稍等"), backend.requests("/user/doctor/quick/add").single().fields())

        list.row(1).findViewById<View>(R.id.itemTvEdit).performClick()
        request = shadowOf(quick).nextStartedActivity
        val edit = open<EditQuickActivityActivity>(request)
        // The editor opens filled with the phrase from the clicked row.
        assertEquals("请按时服药", edit.binding.editContent.text.toString())
        edit.binding.editContent.setText("请饭后服药")
        edit.binding.tvSave.performClick()
        deliver(edit, quick, request)
        waitFor { backend.requests("/user/doctor/quick/edit").size == 1 }
        // An edit sends the phrase id p2 along with cid and content.
        assertEquals(mapOf("cid" to "q1", "content" to "请饭后服药", "id" to "p2"), backend.requests("/user/doctor/quick/edit").single().fields())

        // The list reloads after the edit, so the test waits for the rows again before clicking
        // delete.
        waitFor { list.adapter!!.itemCount == 2 }
        list.row(1).findViewById<View>(R.id.itemTvDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The delete is sent only after the dialog's positive button, with the id in the path.
        waitFor { backend.requests("/user/doctor/quick/delete/p2").size == 1 }
    }

    @Test
    fun aPhraseIsPickedForAPrescription() { // J65, as the prescription screen opens it
        // selectType 2 opens the screen in pick mode, as the prescription screen uses it.
        ARouter.getInstance().build("/mine/quickActivity").withInt("selectType", 2).navigation()
        val request = shadowOf(app).nextStartedActivity
        val (quick, list) = openQuick(request)
        // In pick mode the menu of add and manage actions is hidden.
        assertFalse(quick.binding.llMenu.isShown)
        list.row(1).findViewById<View>(R.id.clContent).performClick()
        assertTrue(quick.isFinishing)
        // Picking a phrase finishes the screen and returns its content in the "content" extra.
        assertEquals("请按时服药", shadowOf(quick).resultIntent.getStringExtra("content"))

        // Brought back by the system (after a rotation), the tab keeps its category and still picks.
        val again = Robolectric.buildActivity(QuickActivity::class.java, Intent(request).setClass(app, QuickActivity::class.java)).setup()
        // Only the resumed fragment is the visible tab; others kept by the fragment manager are
        // skipped.
        val tab = { again.get().supportFragmentManager.fragments.filterIsInstance<QuickListFragment>().firstOrNull { it.isResumed }?.recyclerView }
        waitFor { tab()?.adapter?.itemCount == 2 }
        // After a recreate the resumed tab must load again, and still for category q1.
        again.recreate()
        waitFor { tab()?.adapter?.itemCount == 2 }
        assertEquals("q1", backend.requests("/user/doctor/quick/list").last().query("cid"))
        tab()!!.row(1).findViewById<View>(R.id.clContent).performClick()
        // The rebuilt screen still returns the picked phrase.
        assertEquals("请按时服药", shadowOf(again.get()).resultIntent.getStringExtra("content"))
    }

    @Test
    fun categoriesAreAddedRenamedReorderedAndDeleted() { // J65
        val list = "/user/doctor/quick/cateList"
        backend.answer(list, listOf(cate("q1", "问候"), cate("q2", "医嘱"), cate("q3", "复诊")))
        listOf("addCate", "editCate", "updateCateSort", "deleteCate/q2").forEach { backend.answer("/user/doctor/quick/$it", null) }
        val manage = open<QuickManageActivity>(Intent())
        val rows = manage.recyclerView
        val adapter = rows.adapter as QuickManageAdapter
        // Every reload replaces the adapter's data, so the test waits for all three categories
        // before each step.
        waitFor { adapter.data.size == 3 }
        assertEquals("医嘱", rows.row(1).text(R.id.itemTvTitle))

        manage.binding.tvAddGroup.performClick()
        var request = shadowOf(manage).nextStartedActivity
        val add = open<EditQuickActivityActivity>(request)
        // The editor opened from the manage screen shows its category title.
        assertEquals("管理分类", add.tvBarTitle.text.toString())
        add.binding.editContent.setText("随访")
        add.binding.tvSave.performClick()
        deliver(add, manage, request)
        // Adding a category triggers a second list request.
        waitFor { backend.requests(list).size == 2 }
        assertEquals(mapOf("name" to "随访"), backend.requests("/user/doctor/quick/addCate").single().fields())

        waitFor { adapter.data.size == 3 }
        rows.row(1).performClick()
        request = shadowOf(manage).nextStartedActivity
        val rename = open<EditQuickActivityActivity>(request)
        rename.binding.editContent.setText("用药")
        rename.binding.tvSave.performClick()
        deliver(rename, manage, request)
        waitFor { backend.requests(list).size == 3 }
        // A rename sends the category id together with the new name.
        assertEquals(mapOf("id" to "q2", "name" to "用药"), backend.requests("/user/doctor/quick/editCate").single().fields())

        // Drag the first category below the second: it is sent with the category now under it.
        waitFor { adapter.data.size == 3 }
        val drag = adapter.draggableModule.itemTouchHelperCallback
        rows.dragRow(drag, 0, 1)
        waitFor { backend.requests(list).size == 4 }
        // After q1 is moved below q2 the order is q2, q1, q3, so q1 is sent as preId and q3, now
        // under it, as nextId.
        assertEquals(mapOf("nextId" to "q3", "preId" to "q1"), backend.requests("/user/doctor/quick/updateCateSort").single().fields())

        // The reload puts the server's order back (q1, q2, q3).
        waitFor { adapter.data.map { it.id } == listOf("q1", "q2", "q3") }
        // After the reload row 1 is q2 again, so the deletion goes to deleteCate/q2, and a fifth
        // list request follows.
        rows.row(1).findViewById<View>(R.id.itemIvDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { backend.requests(list).size == 5 }
        assertEquals(1, backend.requests("/user/doctor/quick/deleteCate/q2").size)
    }

    @Test
    fun thePhraseLibraryHasItsTabsAndAddsThroughTheEditor() { // J66
        val library = open<QuickAddActivity>(Intent())
        // The library has two fixed tabs and needs no backend answer to show them.
        assertEquals(listOf("系统", "我的"), library.binding.tlTitle.tabTexts())
        library.tvBarRight.performClick()
        val edit = shadowOf(library).nextStartedActivity
        assertEquals(EditQuickActivityActivity::class.java.name, edit.component!!.className)
        // The editor is opened with the title given in the "title" extra.
        assertEquals("快捷回复", edit.getStringExtra("title"))
        val editor = open<EditQuickActivityActivity>(edit)
        editor.binding.editContent.setText("请按时服药")
        editor.binding.tvSave.performClick()
        deliver(editor, library, edit)
        val tab = { library.supportFragmentManager.fragments.filterIsInstance<QuickAddFMFragment>().first { it.isResumed }.recyclerView }
        // Before the tab resumes, first{} throws and the adapter may be null; runCatching turns
        // both cases into a false poll result.
        waitFor { runCatching { tab().adapter!!.itemCount == 1 }.getOrDefault(false) }
        assertEquals("请按时服药", tab().row(0).text(R.id.itemTvContent))
    }

    @Test
    fun theHelpCentreListsItsArticles() { // J67
        backend.answer("/cms/doctor/know/listHelp", listOf(mapOf("id" to "h1", "name" to "如何接诊"), mapOf("id" to "h2", "name" to "如何提现")))
        val about = open<AboutActivity>(Intent())
        waitFor { about.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("如何提现", about.recyclerView.row(1).text(R.id.itemTvContent))
        about.recyclerView.row(1).performClick()
        val text = shadowOf(about).nextStartedActivity
        assertEquals(RichTextActivity::class.java.name, text.component!!.className)
        // A Bundle has no value equality, so both bundles are compared as key-to-value maps.
        // Clicking row 1 must pass the same extras that getParams(1, "h2") builds.
        assertEquals(RichTextActivity.getParams(1, "h2").keySet().associateWith { RichTextActivity.getParams(1, "h2").get(it) },
            text.extras!!.keySet().associateWith { text.extras!!.get(it) })
    }

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() { // J68
        // The path segment is not ASCII, so it is taken percent-encoded from an HttpUrl. Recorded
        // requests use that form.
        val path = "${backend.url}system/p/version/latest/小鹏云医安卓/dev".toHttpUrl().encodedPath
        // Version 1.0 with an empty download URL leads to the already-up-to-date toast.
        backend.answer(path, mapOf("version" to "1.0", "downloadUrl" to ""))
        // External storage is marked as mounted, so the download has a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val settings = open<SettingActivity>(Intent())
        settings.binding.llUpdate.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("当前已是最新版", latestToast())

        backend.answer("/apk/doctor.apk", "PK")
        // Version 1.1 shows the update dialog, and its changeLog appears in the dialog text.
        backend.answer(path, mapOf("version" to "1.1", "versionDate" to "2024-03-01", "changeLog" to "修复问题", "downloadUrl" to backend.url + "apk/doctor.apk"))
        settings.binding.llUpdate.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.view).any { it.contains("修复问题") })
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        // The installer is started with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.type)
        // The downloaded file holds the body that the backend served.
        assertTrue(File(PathUtils.getExternalAppDownloadPath(), "doctor.apk").readText().contains("PK"))
    }

    @Test
    fun aFailedUpdateCheckIsShown() {
        backend.fail("${backend.url}system/p/version/latest/小鹏云医安卓/dev".toHttpUrl().encodedPath, 500, "服务器繁忙")
        open<SettingActivity>(Intent()).binding.llUpdate.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        // A failed check toasts the server's message.
        assertEquals("服务器繁忙", latestToast())
    }

    @Test
    fun theCacheIsCleared() { // J69
        // 2048 × 1024 bytes is 2 MiB, so the screen shows "2.0M" when it opens.
        File(app.cacheDir, "pictures").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(2048 * 1024))
        val settings = open<SettingActivity>(Intent())
        assertEquals("2.0M", settings.binding.tvCleanValue.text.toString())
        settings.binding.llClean.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Once the dialog is confirmed, the size drops to "0.0M" and the file is gone.
        assertEquals("0.0M", settings.binding.tvCleanValue.text.toString())
        assertFalse(File(app.cacheDir, "pictures/a.jpg").exists())
    }

    @Test
    fun theAccountIsDeletedAndTheDoctorLogsOut() { // J70, and log out
        val events = mutableListOf<Int>()
        // Records the type of every LoginEvent posted on the default bus.
        val subscriber = object { @Subscribe fun on(event: LoginEvent) { events += event.type } }
        EventBus.getDefault().register(subscriber)
        try {
            backend.answer("/system/api/doctor/cancel-account", null)
            val settings = open<SettingActivity>(Intent())
            settings.binding.llLogout.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            // The event is posted after the answer arrives, so the test waits for it before
            // reading the toast.
            waitFor { events.isNotEmpty() }
            assertEquals("注销成功", latestToast())
            // Account deletion is sent as a POST.
            assertEquals("POST", backend.requests("/system/api/doctor/cancel-account").single().method)

            settings.binding.btnExitLogin.performClick()
            // Both the account deletion and the exit button post type 1.
            assertEquals(listOf(1, 1), events)
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the subscriber on the
            // shared default bus.
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * Every text under the tab layout, in tree order, which gives the tab labels.
     */
    private fun View.tabTexts() = texts(this)

    /**
     * One entry for each query name, taken as that name's value through query(); !! fails if a
     * name has no value.
     */
    private fun RecordedRequest.queryMap() = requestUrl!!.queryParameterNames.associateWith { query(it)!! }
}
