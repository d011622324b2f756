/*
 * Robolectric tests that drive the consultation list, chat, patient profile and prescription
 * screens against a local HTTP backend. Each test sets the backend's answers by path, then checks
 * both what the screens show and the requests they sent. Most tests open a chat through openChat.
 * The prescription tests build on openRecipe, which fills in a diagnosis and one drug. Screens
 * that a click starts are read from the shadow's started intents and opened with open. Their
 * results go back through deliver or receiveResult.
 */
package com.draneria.doctor.home

import com.draneria.doctor.mine.view.activity.QuickActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.fastjson.JSON
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.PdfActivity
import com.draneria.base.activity.WebActivity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.doctor.home.patient.view.activity.HomePatientInfoActivity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecordActivity
import com.draneria.doctor.home.patient.view.activity.ReturnDiagnosisActivity
import com.draneria.doctor.home.patient.view.activity.chat.ChatActivity
import com.draneria.doctor.home.view.activity.ConsultationActivity
import com.draneria.doctor.home.view.activity.DoseActivity
import com.draneria.doctor.home.view.activity.EditDoseActivity
import com.draneria.doctor.home.view.activity.RecipeCardInfoActivity
import com.draneria.doctor.home.view.activity.SelectJbDetailActivity
import com.draneria.doctor.home.view.fragment.ConsultationListFragment
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.deliver
import com.draneria.fields
import com.draneria.latestToast
import com.draneria.open
import com.draneria.query
import com.draneria.recreateOnTab
import com.draneria.row
import com.draneria.text
import com.draneria.texts
import com.lannevan.home_export.service.IMService
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Consultations, the chat with a patient and prescriptions (J19–J27). */
@RunWith(RobolectricTestRunner::class)
class ConsultationScreensTest {

    /**
     * A new instance is started in setUp and shut down in tearDown, so neither answers nor
     * recorded requests carry over between tests.
     */
    private lateinit var backend: BackendStandIn
    /**
     * It is read on each access, so it is always the running test's Application. j27 reads the
     * screen that was started through it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // This must come before any request, because it points the app's base URL at this backend.
        backend = startBackend()
        // This runs before the IMService lookup below, which goes through ARouter.
        freshARouter()
        // The doctor is logged in to IM, as the home tab does at start.
        backend.answer("/system/m/tim/getUsersig", "sig-d1")
        // The flag is set by the login callback, and waitFor pumps the main looper until it flips,
        // so every test starts logged in. The error callback does nothing, so a failed login ends
        // in waitFor's timeout.
        var loggedIn = false
        ARouter.getInstance().navigation(IMService::class.java).initSDKLogin("d1", object : IMService.IMLoginCallback {
            override fun onSuccess() { loggedIn = true }
            override fun onError(errorCode: Int, errorMsg: String?) {}
        }, object : IMService.IMKickedOfflineListener {
            override fun logout() {}
            override fun logBackIn() {}
        })
        waitFor { loggedIn }
    }

    @After
    fun tearDown() {
        // Undoes setUp in reverse order: IM first, then the backend.
        ARouter.getInstance().navigation(IMService::class.java).logoutIm()
        backend.shutdown()
    }

    /**
     * One row of the consultation list. userId is "u-" plus the id, so order o2 carries IM id
     * u-o2. The end time lies far in the future.
     */
    private fun order(id: String, name: String, status: Int, consultType: Int) = mapOf("id" to id, "name" to name,
        "sex" to "1", "birthday" to "1990-01-01", "conditions" to "头痛三天", "consultType" to consultType, "status" to status,
        "userId" to "u-$id", "paytime" to "2024-03-01 10:00:00", "endTime" to "2099-03-02 10:00:00")

    /**
     * This is what getApiChatConCardInfo returns for every chat that openChat opens. Its
     * conditions text is what the prescription screen later prefills as the chief complaint.
     */
    private val card = mapOf("patientName" to "张三", "sex" to 1, "birthday" to "1990-01-01", "conditions" to "头痛三天",
        "userId" to "u1", "patientId" to "p1", "endTime" to "2099-03-02 10:00:00")

    @Test
    fun j19_theConsultationTabsListTheOrdersAndOpenTheChat() {
        val path = "/hospital/doctor/con/order/getDocConOrderList"
        // Two orders: o1 with status 2 and consultType 1, and o2 with status 1 and consultType 3.
        backend.answer(path, mapOf("total" to 2, "list" to listOf(order("o1", "张三", 2, 1), order("o2", "李四", 1, 3))))
        val screen = Robolectric.buildActivity(ConsultationActivity::class.java).setup().get()
        val all = page(screen, 0)
        waitFor { all.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(listOf("张三", "李四"), (0..1).map { all.recyclerView.row(it).text(R.id.itemTvUserName) })
        // The first tab sends no status parameter at all.
        assertEquals(null, backend.requests(path).first().query("status"))

        // Page 2 asks with status 2, and the backend answers it with the same two orders.
        screen.binding.vpContent.currentItem = 2
        val active = page(screen, 2)
        waitFor { backend.requests(path).any { it.query("status") == "2" } && active.recyclerView.adapter!!.itemCount == 2 }

        // Row 1 is o2, so the chat receives o2's id, its IM id u-o2, status 1 and consultType 3.
        all.recyclerView.row(1).performClick()
        // nextStartedActivity consumes the intent. It is kept in chat so the result can be
        // delivered against it later.
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(listOf("o2", "u-o2"), listOf(chat.getStringExtra("orderId"), chat.getStringExtra("imId")))
        assertEquals(listOf(1, 3), listOf(chat.getIntExtra("status", 0), chat.getIntExtra("consultType", 0)))

        // After page 2, a chat that returns OK reloads the list from page 1.
        backend.answer(path, mapOf("total" to 3, "list" to listOf(order("o3", "王五", 2, 1))))
        // Loading more appends the one new order, so 2 rows plus 1 give 3.
        all.onLoadMore(all.rootRefresh)
        waitFor { all.recyclerView.adapter!!.itemCount == 3 }
        backend.answer(path, mapOf("total" to 2, "list" to listOf(order("o1", "张三", 2, 1), order("o2", "李四", 1, 3))))
        // The OK result makes the first tab request page 1 again. Its 2 rows replace the 3 rows
        // instead of being added to them.
        shadowOf(screen).receiveResult(chat, Activity.RESULT_OK, null)
        waitFor { backend.requests(path).last { it.query("status") == null }.query("page") == "1" && all.recyclerView.adapter!!.itemCount == 2 }

        // Brought back by the system (after a rotation), the second tab keeps its status.
        backend.recreateOnTab(ConsultationActivity::class.java, 1, path) { it.query("status") == "1" }
    }

    @Test
    fun j20_theDoctorChatsWithThePatient() {
        // Each chat of these tests is its own IM conversation: the IM stand-in keeps them for the run.
        val chat = openChat(status = 3, consultType = 1, imId = "u20")
        // The title is the card's patientName.
        assertEquals("张三", chat.tvBarTitle.text.toString())
        // With status 3 the input and tool bar are shown and the finish label is hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(chat.binding.chatView.getInputLayout().visibility,
            chat.binding.llTool.visibility, chat.binding.tvFinish.visibility))
        // Sex 1 renders as the text after the name, and this test fixes only the start of the info
        // line.
        assertTrue(chat.binding.includeCardInfo.tvInfo.text.startsWith("张三    男"))
        assertEquals("头痛三天", chat.binding.includeCardInfo.tvDescribe.text.toString())
        // Opening the chat asks for the card exactly once, using the order id from the intent.
        assertEquals("o1", backend.requests("/hospital/doctor/con/order/getApiChatConCardInfo").single().query("orderId"))

        // An incoming message from u20, the IM id this chat was opened with.
        TUIChatService.getInstance().receiveTextMessage("u20", "医生您好")
        // The input layout's first child is taken as the text field and its second child as the
        // send button.
        val input = chat.binding.chatView.getInputLayout() as ViewGroup
        (input.getChildAt(0) as EditText).setText("您好，请描述一下症状")
        (input.getChildAt(1) as Button).performClick()
        val list = messages(chat)
        waitFor { list.adapter!!.itemCount == 2 }
        // The received message is listed before the one the doctor sent.
        assertEquals(listOf("医生您好", "您好，请描述一下症状"), (0..1).map { texts(list.row(it)).joinToString("") })
    }

    @Test
    fun j21_aWaitingConsultationIsAcceptedOrDeclined() {
        // This is answered before either screen opens, and the same answer serves both accepting
        // and declining.
        backend.answer("/hospital/doctor/con/order/checkConOrder", null)
        val accepted = openChat(status = 1, consultType = 1)
        // Status 1 shows the wait bar in place of the input.
        assertEquals(View.VISIBLE, accepted.binding.llWait.visibility)
        assertEquals(View.GONE, accepted.binding.chatView.getInputLayout().visibility)
        // Accepting sends the order id with status 1, then shows the tool bar and the input.
        accepted.binding.tvConfirm.performClick()
        waitFor { accepted.binding.llTool.visibility == View.VISIBLE }
        assertEquals(mapOf("id" to "o1", "status" to "1"), backend.requests("/hospital/doctor/con/order/checkConOrder").single().fields())
        assertEquals(View.VISIBLE, accepted.binding.chatView.getInputLayout().visibility)

        // A second chat for the same order, which is declined this time.
        val declined = openChat(status = 1, consultType = 1)
        declined.binding.tvCancel.performClick()
        val request = shadowOf(declined).nextStartedActivity
        assertEquals(ReturnDiagnosisActivity::class.java.name, request.component!!.className)
        val reason = DictionaryEntity(code = "1", groupName = "tzyy", id = "r1", level = 1, name = "非本科室疾病",
            parentId = null, shown = null, sort = 1, value = "1", isSelect = true)
        // The reason comes back in the "entity" extra.
        shadowOf(declined).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("entity", reason))
        // Declining posts status 2 and then finishes the chat with RESULT_OK.
        waitFor { declined.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(declined).resultCode)
        // The server receives the reason's name, not its code, value or id.
        assertEquals(mapOf("id" to "o1", "status" to "2", "reason" to "非本科室疾病"),
            backend.requests("/hospital/doctor/con/order/checkConOrder").last().fields())
    }

    @Test
    fun j22_aVideoCallEntersARoomForTheOrder() {
        backend.answer("/hospital/doctor/con/order/addRoom", null)
        // consultType 3 gives the call button its video label.
        val chat = openChat(status = 2, consultType = 3)
        assertEquals("视频通话", chat.binding.tvCall.text.toString())
        chat.binding.tvCall.performClick()
        waitFor { backend.requests("/hospital/doctor/con/order/addRoom").isNotEmpty() }
        val fields = backend.requests("/hospital/doctor/con/order/addRoom").single().fields()
        assertEquals("o1", fields["id"])
        // The app makes the room id itself, so the test checks only that it is present.
        assertTrue(fields["roomId"]!!.isNotEmpty())
    }

    @Test
    fun j23_endingTheConsultationClosesTheChat() {
        backend.answer("/hospital/doctor/con/order/endConOrder", null)
        val chat = openChat(status = 2, consultType = 1)
        // Ending first asks for confirmation, and only the positive button posts endConOrder.
        chat.binding.tvEnd.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { chat.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(chat).resultCode)
        // The body carries the order id and nothing else.
        assertEquals(mapOf("id" to "o1"), backend.requests("/hospital/doctor/con/order/endConOrder").single().fields())
    }

    @Test
    fun j24_thePatientsProfileAndRecordsAreShown() {
        val chat = openChat(status = 2, consultType = 1)
        // Here sex comes as text, whereas card gives it as a number. isSmoking true renders as the
        // label asserted below.
        backend.answer("/hospital/doctor/con/order/getApiConCardDetail", mapOf("patientId" to "p1", "userId" to "u1",
            "patientName" to "张三", "sex" to "1", "birthday" to "1990-01-01", "groupName" to "高血压", "conditions" to "头痛三天",
            "allergyContent" to "青霉素", "isSmoking" to true, "images" to "[]"))
        backend.answer("/hospital/doctor/con/order/getPatientConRecord", mapOf("total" to 2, "list" to listOf(
            mapOf("conditions" to "头痛三天", "consultType" to 1, "images" to "[]", "orderTime" to "2024-03-01", "status" to 4),
            mapOf("conditions" to "复诊", "consultType" to 3, "images" to "[]", "orderTime" to "2024-02-01", "status" to 4))))
        // The detail link opens the profile, which loads the card detail by order id and the
        // record list by patient id p1.
        chat.binding.includeCardInfo.tvDetail.performClick()
        val info = open<HomePatientInfoActivity>(shadowOf(chat).nextStartedActivity)
        waitFor { info.binding.includeRecord.rvRecord.adapter!!.itemCount == 2 }
        assertEquals("患者信息", info.tvBarTitle.text.toString())
        with(info.binding) {
            assertEquals(listOf("张三", "男", "高血压", "修改备注"),
                listOf(includePatientInfo.tvName, includePatientInfo.tvSex, includePatientInfo.tvGroup, includePatientInfo.tvNode).map { it.text.toString() })
            assertEquals("过敏史：青霉素", includePatientTaboo.tvHistory2.text.toString())
            assertEquals("是否吸烟：有", includePatientTaboo.tvHistory3.text.toString())
        }
        assertEquals("o1", backend.requests("/hospital/doctor/con/order/getApiConCardDetail").single().query("orderId"))
        assertEquals("p1", backend.requests("/hospital/doctor/con/order/getPatientConRecord").single().query("patientId"))

        // "More" lists the whole history, page by page.
        info.binding.includeRecord.tvMore.performClick()
        // The full history starts again at page 1 for the same patient.
        val history = open<HomePatientRecordActivity>(shadowOf(info).nextStartedActivity)
        waitFor { history.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(listOf("p1", "1"), backend.requests("/hospital/doctor/con/order/getPatientConRecord").last()
            .let { listOf(it.query("patientId"), it.query("page")) })
    }

    @Test
    fun j25_aPrescriptionIsFilledInAndIssued() {
        // openRecipe leaves one drug at 3 days with a dose of 2.
        val recipe = openRecipe()
        // The drug's dose is edited: five days instead of three.
        recipe.binding.rvRp.row(0).findViewById<View>(R.id.itemBtnEditDosage).performClick()
        val editRequest = shadowOf(recipe).nextStartedActivity
        val edit = open<EditDoseActivity>(editRequest)
        waitFor { edit.binding.tvTitle.text.isNotEmpty() }
        // Five days replace the three that came from the usage answer.
        edit.binding.editDay.setText("5")
        edit.binding.btnCommit.performClick()
        deliver(edit, recipe, editRequest)

        // The new prescription id r1 is what the app puts into the templateUpload path.
        backend.answer("/hospital/doctor/pres/add", "r1")
        backend.answer("/hospital/fdd/auth/templateUpload/r1", mapOf("templateUrl" to "https://sign.example/r1"))
        recipe.binding.btnSend.performClick()
        waitFor { backend.requests("/hospital/doctor/pres/add").isNotEmpty() }
        // Every form field lands in the JSON body. The chief complaint comes from the prefilled
        // appeal, the diagnosis and its code from the picked disease, and the opinion from the
        // advice text.
        val body = JSON.parseObject(backend.requests("/hospital/doctor/pres/add").single().body.clone().readUtf8())
        assertEquals(listOf("头痛三天", "偏头痛", "G43", "o1", "多休息"),
            listOf("chiefComplaint", "diagnosis", "diagnosisCode", "orderId", "opinion").map { body.getString(it) })
        // The drug keeps frequency, unit and usage from the usage answer. Its days are 5 from the
        // edit, and its dose of 2 is parsed from the text "2".
        val drug = body.getJSONArray("child").getJSONObject(0)
        assertEquals(listOf("s1", "每日三次", "片", "口服"), listOf("skuId", "frequency", "sgDosageUnit", "usaged").map { drug.getString(it) })
        assertEquals(listOf(5.0, 2.0, 1.0), listOf("days", "sgDosage", "total").map { drug.getDoubleValue(it) })
    }

    @Test
    fun aRefusedPrescriptionShowsTheServersMessage() {
        val recipe = openRecipe()
        // pres/add fails with status 500 and a message.
        backend.fail("/hospital/doctor/pres/add", 500, "诊断与药品不符")
        recipe.binding.btnSend.performClick()
        // The toast shows the server's message word for word.
        waitFor { latestToast() == "诊断与药品不符" }
        // After the failed add, the template upload is never requested.
        assertTrue(backend.requests("/hospital/fdd/auth/templateUpload/r1").isEmpty())
    }

    @Test
    fun j26_theSignedPrescriptionIsSentToThePatient() {
        val chat = openChat(status = 2, consultType = 1, imId = "u26")
        // The prescription screen is started from this chat, so recipeRequest holds the intent
        // whose result later goes back to it.
        val recipe = openRecipe(chat)
        backend.answer("/hospital/doctor/pres/add", "r1")
        backend.answer("/hospital/fdd/auth/templateUpload/r1", mapOf("templateUrl" to "https://sign.example/r1"))
        backend.answer("/hospital/doctor/pres/getCheckStatus/r1", "true")
        recipe.binding.btnSend.performClick()
        // Waits until the send, after its requests, starts another screen.
        waitFor { shadowOf(recipe).peekNextStartedActivity() != null }
        val sign = shadowOf(recipe).nextStartedActivity
        assertEquals(WebActivity::class.java.name, sign.component!!.className)
        // The URL is found by its value among the extras, so the test depends on no extra key.
        assertEquals("https://sign.example/r1", sign.extras!!.keySet().map { sign.extras!!.get(it) }.first { it is String && it.startsWith("https") })
        // An OK result from signing moves the button on to the sending step, which its new label
        // shows.
        shadowOf(recipe).receiveResult(sign, Activity.RESULT_OK, null)
        waitFor { recipe.binding.btnSend.text.toString() == "发送处方" }

        backend.answer("/hospital/doctor/pres/updateSendStatus", null)
        backend.answer("/hospital/doctor/pres/chatInfo/r1", mapOf("name" to "张三", "diagnosis" to "偏头痛"))
        // The second press finishes the screen. Delivering its result makes the chat show the
        // prescription card with the name and diagnosis from chatInfo.
        recipe.binding.btnSend.performClick()
        deliver(recipe, chat, recipeRequest!!)
        val list = messages(chat)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("张三", "偏头痛"), listOf(list.row(0).text(R.id.tvNameValue), list.row(0).text(R.id.tvDiagnosisValue)))
        // presId r1 is the only field sent.
        assertEquals(mapOf("presId" to "r1"), backend.requests("/hospital/doctor/pres/updateSendStatus").single().fields())
    }

    @Test
    fun j27_thePrescriptionCardOpensItsDetailsAndPdf() {
        val chat = openChat(status = 2, consultType = 1, imId = "u27")
        backend.answer("/hospital/doctor/pres/updateSendStatus", null)
        backend.answer("/hospital/doctor/pres/chatInfo/r1", mapOf("name" to "张三", "diagnosis" to "偏头痛"))
        // recipeInfo is called directly, skipping the prescription screen, to put the card into
        // the chat.
        chat.recipeInfo("r1")
        val list = messages(chat)
        waitFor { list.adapter!!.itemCount == 1 }
        // Status 2 gives the title asserted below, and code RX001 is shown with its prefix.
        backend.answer("/hospital/doctor/pres/info/r1", mapOf("code" to "RX001", "createTime" to "2024-03-01 10:00:00",
            "patientName" to "张三", "birthday" to "1990-01-01", "sex" to "1", "diagnosis" to "偏头痛", "status" to 2,
            "imgUrl" to "https://files.example/r1.pdf", "child" to listOf(drug("s1", "布洛芬"), drug("s2", "维生素B1"))))
        list.row(0).findViewById<View>(R.id.tvDetail).performClick()
        // The detail screen is started through the application with an action name instead of a
        // component. It is therefore read from the app's shadow, and open skips its class check.
        val card = shadowOf(app).nextStartedActivity
        assertEquals("com.draneria.doctor.view.activity.RecipeCardInfoActivity", card.action)
        val info = open<RecipeCardInfoActivity>(card)
        waitFor { info.binding.rvRp.adapter!!.itemCount == 2 }
        assertEquals(listOf("审核通过", "NO：RX001", "张三", "偏头痛"),
            listOf(info.tvBarTitle, info.binding.tvCode, info.binding.tvPatientName, info.binding.tvDiagnosisValue).map { it.text.toString() })
        info.binding.tvDetail.performClick()
        assertEquals(PdfActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDoseAndPrescriptionFormsAskForWhatIsMissing() {
        // Committing an OTC drug's form as it loaded asks for the days.
        val dose = openDose(otc = true)
        dose.binding.btnCommit.performClick()
        assertEquals("请填写用药天数", latestToast())

        val chat = openChat(status = 2, consultType = 1)
        answerRecipe()
        chat.binding.tvRecipe.performClick()
        val recipe = open<HomePatientRecipeActivity>(shadowOf(chat).nextStartedActivity)
        // The appeal is prefilled from the card but no diagnosis has been picked, so the diagnosis
        // prompt shows.
        recipe.binding.btnSend.performClick()
        assertEquals("请输入诊断", latestToast())
        recipe.binding.editAppeal.setText("")
        // With both fields empty the complaint prompt wins, so the complaint is checked before the
        // diagnosis.
        recipe.binding.btnSend.performClick()
        assertEquals("请输入主诉", latestToast())

        // The quick phrases open for picking one.
        recipe.binding.tvAppealMore.performClick()
        val quick = shadowOf(recipe).nextStartedActivity
        assertEquals(QuickActivity::class.java.name, quick.component!!.className)
        assertEquals(2, quick.getIntExtra("selectType", 0))
    }

    // ---- helpers

    private var recipeRequest: Intent? = null

    /**
     * One drug line in the shape pres/info returns: total 1 and 3 days.
     */
    private fun drug(skuId: String, name: String) = mapOf("skuId" to skuId, "skuName" to name, "name" to name, "total" to 1,
        "frequency" to "每日三次", "sgDosage" to 2.0, "sgDosageUnit" to "片", "usaged" to "口服", "days" to 3)

    /** The chat of order o1 with patient u1, opened the way the consultation list opens it. */
    private fun openChat(status: Int, consultType: Int, imId: String = "u1"): ChatActivity {
        // This is answered before opening because the chat loads the card when it starts. Waiting
        // for tvInfo shows the card has arrived.
        backend.answer("/hospital/doctor/con/order/getApiChatConCardInfo", card)
        // endTime is one hour ahead: now plus 3,600,000 ms. The intent has no component, so open
        // starts it as ChatActivity.
        val chat = open<ChatActivity>(Intent().putExtra("orderId", "o1").putExtra("imId", imId).putExtra("status", status)
            .putExtra("consultType", consultType).putExtra("endTime", System.currentTimeMillis() + 3_600_000L))
        waitFor { chat.binding.includeCardInfo.tvInfo.text.isNotEmpty() }
        return chat
    }

    /** The prescription screen opened from the chat, with a diagnosis, one drug and the advice filled in. */
    private fun openRecipe(chat: ChatActivity = openChat(status = 2, consultType = 1)): HomePatientRecipeActivity {
        // The answers must be set before the click, because the screen loads them on start.
        answerRecipe()
        chat.binding.tvRecipe.performClick()
        // Kept in the field so that j26 can deliver this screen's result back to the chat.
        recipeRequest = shadowOf(chat).nextStartedActivity
        val recipe = open<HomePatientRecipeActivity>(recipeRequest!!)
        assertEquals("头痛三天", recipe.binding.editAppeal.text.toString())

        backend.answer("/hospital/doctor/db/disease/pageList", mapOf("total" to 2, "list" to listOf(
            mapOf("id" to "d1", "name" to "偏头痛", "code" to "G43"), mapOf("id" to "d2", "name" to "紧张性头痛", "code" to "G44"))))
        recipe.binding.editDiagnosis.performClick()
        val pickRequest = shadowOf(recipe).nextStartedActivity
        val pick = open<SelectJbDetailActivity>(pickRequest)
        waitFor { pick.recyclerView.adapter!!.itemCount == 2 }
        // Row 0 picks the first disease along with its code, and confirm returns it.
        pick.recyclerView.row(0).performClick()
        pick.binding.btnConfirm.performClick()
        deliver(pick, recipe, pickRequest)
        assertEquals("偏头痛", recipe.binding.editDiagnosis.text.toString())

        recipe.binding.tvAddRp.performClick()
        val addRequest = shadowOf(recipe).nextStartedActivity
        // The add button's request is answered by a dose screen opened directly with drug s1,
        // priced 1250 and not OTC. Committing it unchanged keeps 3 days and a dose of 2.
        val dose = openDose(otc = false, intent = Intent().putExtra("drugListEntity",
            com.draneria.doctor.home.entity.DrugListEntity(skuId = "s1", name = "布洛芬", price = 1250, otc = false)))
        dose.binding.btnCommit.performClick()
        deliver(dose, recipe, addRequest)
        assertEquals(1, recipe.binding.rvRp.adapter!!.itemCount)
        recipe.binding.editSolve.setText("多休息")
        return recipe
    }

    /** What the prescription screen loads when it opens: no prescription yet, no auto-sign. */
    private fun answerRecipe() {
        // Order o1 has no prescription yet. The info path without an id and the auto-sign status
        // (false) are answered as well.
        backend.answer("/hospital/doctor/pres/getPrIdByOrderId/o1", null)
        backend.answer("/hospital/doctor/pres/info/", null)
        backend.answer("/hospital/fdd/auth/getAuthStatus", false)
    }

    /** The dose screen of drug s1, with its usage from the server. */
    private fun openDose(otc: Boolean, intent: Intent = Intent().putExtra("drugListEntity",
        com.draneria.doctor.home.entity.DrugListEntity(skuId = "s1", name = "布洛芬", otc = otc))): DoseActivity {
        // Fills the dose form: 3 days, frequency f3, a dose of 2 in unit u1 and usage y1.
        backend.answer("/shopstore/api/doctor/drugs/spu-usage/s1", mapOf("name" to "布洛芬", "otc" to otc, "price" to 1250,
            "uiDays" to 3, "uiFrequency" to "每日三次", "uiFrequencyId" to "f3", "uiSdosage" to "2", "uiSdunit" to "片",
            "uiSdunitId" to "u1", "uiUsage" to "口服", "uiUsageId" to "y1"))
        backend.answer("/shopstore/api/doctor/drugs/spu-detail/s1", mapOf("pkUnit" to "盒"))
        // The dictionary group supplies two frequency choices.
        backend.answer("/system/m/dictionary/group", listOf(mapOf("id" to "x1", "name" to "每日三次"), mapOf("id" to "x2", "name" to "每日两次")))
        val dose = open<DoseActivity>(intent)
        // Waits until the screen has filled in its title.
        waitFor { dose.binding.tvTitle.text.isNotEmpty() }
        return dose
    }

    /** The pager's page [position], once the pager has laid it out. */
    private fun page(screen: ConsultationActivity, position: Int): ConsultationListFragment {
        // ViewPager2 creates a page's fragment only once it has been laid out, so each wait round
        // measures the pager at phone size. FragmentStateAdapter tags each fragment "f" plus its
        // item id, which here equals the position.
        waitFor {
            screen.binding.vpContent.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            screen.supportFragmentManager.findFragmentByTag("f$position") != null
        }
        return screen.supportFragmentManager.findFragmentByTag("f$position") as ConsultationListFragment
    }

    /**
     * The chat view's first child is taken as its message list.
     */
    private fun messages(chat: ChatActivity) = chat.binding.chatView.getChildAt(0) as RecyclerView
}
