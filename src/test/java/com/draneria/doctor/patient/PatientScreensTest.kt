/*
 * Robolectric tests drive the doctor app's patient screens against a local backend object, which
 * returns canned JSON per path and records every request for later checks. Each test registers
 * answers first, opens a screen by fragment, explicit intent or route, then waits until the
 * adapters or views show the loaded data. Clicks are followed either by reading the next intent
 * the shadow recorded or by asserting the query and form fields the backend received. Results
 * between screens go back through `deliver`, which takes the child, the parent and the intent that
 * started the child. The private helpers build the JSON rows and open the common entry screens
 * with their loads already finished.
 */
package com.draneria.doctor.patient

import com.draneria.doctor.home.patient.view.activity.HomePatientRecordActivity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.backend.BackendStandIn
import com.draneria.doctor.patient.view.activity.GroupChangeActivity
import com.draneria.doctor.patient.view.activity.GroupHistoryActivity
import com.draneria.doctor.patient.view.activity.GroupManageActivity
import com.draneria.doctor.patient.view.activity.GroupPersonActivity
import com.draneria.doctor.patient.view.activity.GroupSelectActivity
import com.draneria.doctor.patient.view.activity.GroupSendActivity
import com.draneria.doctor.patient.view.activity.NodeChangeActivity
import com.draneria.doctor.patient.view.activity.PatientDetailActivity
import com.draneria.doctor.patient.view.activity.PatientSelectActivity
import com.draneria.doctor.patient.view.adapter.GroupManageAdapter
import com.draneria.doctor.patient.view.fragment.PatientFragment
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.deliver
import com.draneria.dragRow
import com.draneria.fields
import com.draneria.latestToast
import com.draneria.open
import com.draneria.query
import com.draneria.row
import com.draneria.text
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
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PatientScreensTest {

    /**
     * Each test gets a fresh backend in setUp and shuts it down in tearDown, so answers and
     * recorded requests never carry over between tests.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter rather than a stored value, so it always reads the application of the test that is
     * running; openDetail reads the activity that route navigation started from it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        // Runs after the backend starts and before any screen opens; openDetail relies on it,
        // because it reaches the detail screen by route rather than by class.
        freshARouter()
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * One row shaped like the group-list reply. The count matters on the picker: when g2 with
     * count 2 is ticked, its count is sent as the limit for fetching its members.
     */
    private fun group(id: String, name: String, count: Int, isDefault: Boolean = false) =
        mapOf("id" to id, "name" to name, "propleCount" to count, "isDefault" to isDefault)

    /**
     * g1 is the default group, which is why the manage screen hides its delete icon while g2 shows
     * one.
     */
    private val groups = listOf(group("g1", "默认分组", 10, isDefault = true), group("g2", "高血压", 2))

    /** A page of patients p[from] until p[from + n]. */
    private fun patients(from: Int, n: Int) = mapOf("total" to 12, "list" to (from until from + n).map {
        // Ids and names follow the index, so patients(10, 2) yields p10 and p11. The total is
        // fixed at 12, so ten rows plus two more is the whole list for the pager.
        mapOf("id" to "p$it", "patientName" to "患者$it", "sex" to "1", "birthday" to "1990-01-01", "createTime" to "2024-01-01")
    })

    /**
     * The patient tab loads groups with peopleFlag 1 and opens the group, search, mass-message and
     * manage screens from its rows and buttons.
     */
    @Test
    fun thePatientTabListsTheGroupsAndOpensTheirScreens() {
        backend.answer("/hospital/doctor/group/getDoctorGroupList", groups)
        // A plain FragmentActivity is enough to host the tab, and commitNow attaches it at once,
        // so its binding can be read on the next lines.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = PatientFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.binding.rootRecycler
        waitFor { list.adapter!!.itemCount == 2 }
        // distinct() lets the tab issue the request more than once while still requiring that
        // every request carried peopleFlag 1.
        assertEquals(listOf("1"), backend.requests("/hospital/doctor/group/getDoctorGroupList").map { it.query("peopleFlag") }.distinct())
        assertEquals("高血压", list.row(1).text(R.id.itemTvTitle))

        list.row(1).performClick()
        // nextStartedActivity removes the oldest started intent from the shadow queue, so each
        // click must be followed by exactly one read to keep later checks aligned.
        val groupScreen = shadowOf(host).nextStartedActivity
        assertEquals(GroupPersonActivity::class.java.name, groupScreen.component!!.className)
        assertEquals("高血压", groupScreen.getStringExtra("title"))
        assertEquals("g2", groupScreen.getStringExtra("groupId"))

        tab.binding.tvSearch.performClick()
        val search = shadowOf(host).nextStartedActivity
        assertEquals("全部患者", search.getStringExtra("title"))
        // Search opens the same group screen with the "all patients" title and no groupId, unlike
        // a group row.
        assertNull(search.getStringExtra("groupId"))

        tab.binding.tvGroupMsg.performClick()
        assertEquals(GroupSendActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        tab.binding.tvManageGroup.performClick()
        assertEquals(GroupManageActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /**
     * Paging, refresh, search and row clicks on one group's patient list.
     */
    @Test
    fun aGroupsPatientsArePagedSearchedAndOpened() {
        val path = "/hospital/doctor/group/getGroupPatientList"
        backend.answer(path, patients(0, 10))
        val screen = open<GroupPersonActivity>(Intent().putExtra("title", "高血压").putExtra("groupId", "g2"))
        val adapter = screen.recyclerView.adapter as BaseQuickAdapter<*, *>
        waitFor { adapter.data.size == 10 }
        assertEquals("高血压", screen.tvBarTitle.text.toString())

        backend.answer(path, patients(10, 2))
        screen.rootRefresh.autoLoadMore()
        waitFor { adapter.data.size == 12 }
        // The second page is requested as page 2 with limit 10, which matches the first page
        // filling ten rows.
        assertEquals(listOf("2", "g2", "10"), backend.requests(path).last().let { listOf(it.query("page"), it.query("groupId"), it.query("limit")) })

        backend.answer(path, patients(20, 2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the load-more footer settles
        screen.rootRefresh.autoRefresh()
        // A refresh starts again from page 1 and replaces the twelve rows with the two just
        // answered (p20, p21), so the size drops to 2.
        waitFor { adapter.data.size == 2 }
        assertEquals("1", backend.requests(path).last().query("page"))

        backend.answer(path, patients(3, 2))
        screen.binding.editSearch.setText("患者3")
        screen.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { screen.recyclerView.row(0).text(R.id.itemTvName) == "患者3" }
        // A keyboard search action resets to page 1 and sends the typed name as patientName.
        assertEquals(listOf("1", "患者3"), backend.requests(path).last().let { listOf(it.query("page"), it.query("patientName")) })

        screen.recyclerView.row(1).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(PatientDetailActivity::class.java.name, detail.component!!.className)
        // After the search the list holds p3 and p4, so row 1 opens p4.
        assertEquals("p4", detail.getStringExtra("patientId"))
    }

    /**
     * Detail fields and the consultation records, including expanding a record's text, and the
     * link to the full history.
     */
    @Test
    fun aPatientsDetailsAndConsultationsAreShown() {
        val detail = openDetail()
        // The age is the current year minus the birth year: with a 1990 birthday and a current
        // year of 2025 it reads 35. The last field shows placeholder text because the default
        // patient has an empty remark.
        assertEquals(listOf("张三", "男", "${Calendar.getInstance().get(Calendar.YEAR) - 1990}岁", "高血压", "修改备注"),
            with(detail.binding) { listOf(tvName, tvSex, tvAge, tvGroup, tvNode).map { it.text.toString() } })
        assertEquals("p1", backend.requests("/hospital/doctor/patient/getPatientDetail").single().query("patientId"))
        // The detail screen asks only for page 1 with limit 2, so at most two records appear
        // there; the rest sit behind "More".
        assertEquals(listOf("p1", "1", "2"), backend.requests("/hospital/doctor/con/order/getPatientConRecord").single()
            .let { listOf(it.query("patientId"), it.query("page"), it.query("limit")) })
        val records = detail.binding.rvInfo
        // consultType 1 and 3 map to the two titles, and status 4 maps to the state text checked
        // next.
        assertEquals(listOf("图文咨询", "视频咨询"), (0..1).map { records.row(it).text(R.id.itemTvTitle) })
        assertEquals("已完成", records.row(0).text(R.id.itemTvState))

        // Expand and collapse are two views that swap visibility; after collapsing, the content is
        // back to two lines.
        val shown = { id: Int -> records.row(0).findViewById<View>(id).visibility == View.VISIBLE }
        assertEquals(listOf(true, false), listOf(shown(R.id.itemTvAn), shown(R.id.itemTvPackUp)))
        records.row(0).findViewById<View>(R.id.itemTvAn).performClick()
        waitFor { shown(R.id.itemTvPackUp) }
        assertFalse(shown(R.id.itemTvAn))
        records.row(0).findViewById<View>(R.id.itemTvPackUp).performClick()
        waitFor { shown(R.id.itemTvAn) }
        assertEquals(2, records.row(0).findViewById<TextView>(R.id.itemTvContent).maxLines)

        // "More" opens the whole history.
        detail.binding.tvRecordMore.performClick()
        val history = shadowOf(detail).nextStartedActivity
        assertEquals(HomePatientRecordActivity::class.java.name, history.component!!.className)
        assertEquals("p1", history.getStringExtra("patientId"))
    }

    /**
     * The group change screen reloads groups with peopleFlag 1, and saving sends every ticked
     * group.
     */
    @Test
    fun changingAPatientsGroupsSendsTheTickedGroups() {
        val detail = openDetail()
        backend.answer("/hospital/doctor/group/getDoctorGroupList", groups)
        backend.answer("/hospital/doctor/group/updatePatientGroup", null)
        detail.binding.viewClickGroup.performClick()
        val request = shadowOf(detail).nextStartedActivity
        // The change screen is opened from the very intent the detail started, because deliver
        // needs that request to route the result back.
        val change = open<GroupChangeActivity>(request)
        waitFor { (change.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        assertEquals("1", backend.requests("/hospital/doctor/group/getDoctorGroupList").single().query("peopleFlag"))

        // A click on the row and a click on its flView both toggle a tick, so g1 and g2 end up
        // ticked and are sent as "g1,g2".
        change.recyclerView.row(0).performClick()
        change.recyclerView.row(1).findViewById<View>(R.id.flView).performClick()
        change.binding.btnSave.performClick()
        // The new detail answer is registered before the result is delivered, because the detail
        // screen reloads after the result and must read the updated group names.
        backend.answer("/hospital/doctor/patient/getPatientDetail", patient(groupName = "默认分组,高血压"))
        deliver(change, detail, request)
        waitFor { detail.binding.tvGroup.text.toString() == "默认分组,高血压" }
        assertEquals(mapOf("groupIds" to "g1,g2", "patientId" to "p1"),
            backend.requests("/hospital/doctor/group/updatePatientGroup").single().fields())
    }

    /**
     * The remark editor starts empty for a patient without a remark and sends the typed text with
     * the patient id.
     */
    @Test
    fun editingTheRemarkSendsTheNewText() {
        val detail = openDetail()
        backend.answer("/hospital/doctor/patient/updateRemark", null)
        detail.binding.viewClickNode.performClick()
        val request = shadowOf(detail).nextStartedActivity
        // openDetail uses an empty remark, so the detail shows placeholder text in that field.
        val node = open<NodeChangeActivity>(request)
        // The placeholder shown for "no remark" is not taken as the text to edit.
        assertEquals("", node.binding.editContent.text.toString())

        node.binding.editContent.setText("老病号，按时复诊")
        node.binding.tvSave.performClick()
        backend.answer("/hospital/doctor/patient/getPatientDetail", patient(remark = "老病号，按时复诊"))
        deliver(node, detail, request)
        waitFor { detail.binding.tvNode.text.toString() == "老病号，按时复诊" }
        assertEquals(mapOf("remark" to "老病号，按时复诊", "patientId" to "p1"),
            backend.requests("/hospital/doctor/patient/updateRemark").single().fields())
    }

    /**
     * The manage screen loads groups with peopleFlag 0; adding, dragging and deleting each end
     * with one more group-list reload.
     */
    @Test
    fun groupsAreAddedReorderedAndDeleted() {
        val list = "/hospital/doctor/group/getDoctorGroupList"
        backend.answer(list, groups + group("g3", "糖尿病", 0))
        listOf("addGroup", "updateGroupSort", "delGroup").forEach { backend.answer("/hospital/doctor/group/$it", null) }
        val screen = open<GroupManageActivity>(Intent())
        val rows = screen.recyclerView
        val adapter = rows.adapter as GroupManageAdapter
        waitFor { adapter.data.size == 3 }
        assertEquals("0", backend.requests(list).single().query("peopleFlag"))
        // The default group cannot be deleted.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { rows.row(it).findViewById<View>(R.id.itemIvDelete).visibility })

        screen.binding.tvAddGroup.performClick()
        val add = ShadowDialog.getLatestDialog() as MaterialDialog
        add.getInputField().setText("冠心病")
        add.getActionButton(WhichButton.POSITIVE).performClick()
        // The number of list requests counts reloads: 1 on open, 2 after adding, 3 and 4 after the
        // two drags, 5 after deleting.
        waitFor { backend.requests(list).size == 2 }
        assertEquals(mapOf("groupName" to "冠心病"), backend.requests("/hospital/doctor/group/addGroup").single().fields())

        // Drag the first group below the second: it is sent with the group now under it.
        val drag = adapter.draggableModule.itemTouchHelperCallback
        // Rows start as g1, g2, g3, and dragging index 0 to 1 gives g2, g1, g3. The moved g1 goes
        // out as preId, and g3, now below it, goes out as nextId.
        rows.dragRow(drag, 0, 1)
        waitFor { backend.requests(list).size == 3 }
        assertEquals(mapOf("nextId" to "g3", "preId" to "g1"), backend.requests("/hospital/doctor/group/updateGroupSort").single().fields())

        // The reload puts the server's order back (g1, g2, g3).
        waitFor { adapter.data.map { it.id } == listOf("g1", "g2", "g3") }
        // Dragged to the end, the group has none under it.
        rows.dragRow(drag, 1, 2)
        waitFor { backend.requests(list).size == 4 }
        // Rows are back to g1, g2, g3; dragging index 1 to 2 gives g1, g3, g2. The moved g2 is
        // preId, and nextId is empty because no row is below it.
        assertEquals(mapOf("nextId" to "", "preId" to "g2"), backend.requests("/hospital/doctor/group/updateGroupSort").last().fields())
        waitFor { adapter.data.map { it.id } == listOf("g1", "g2", "g3") }

        rows.row(1).findViewById<View>(R.id.itemIvDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The row leaves the adapter at once on confirming, before the reload is counted, so the
        // size is 2 right after the click.
        assertEquals(2, adapter.data.size)
        waitFor { backend.requests(list).size == 5 }
        assertEquals(mapOf("groupId" to "g2"), backend.requests("/hospital/doctor/group/delGroup").single().fields())
    }

    /**
     * Sending needs receivers first and text second; only then is sendMass called and the screen
     * closed.
     */
    @Test
    fun aMassMessageNeedsReceiversAndTextThenGoesToAGroup() {
        val send = openMassMessage(sentToday = 3)
        // The daily limit is 10, so with 3 already sent today the screen reports 7 left.
        assertEquals("每天最多可群发10次，今日还可群发7次", send.binding.tvReceiveInfo.text.toString())
        send.binding.tvConfirmSend.performClick()
        assertEquals("请选择接收人", latestToast())

        // The picker asks for the ticked group's members using its count as the limit, and g2's
        // count is 2, so this answer holds exactly two patients (p0, p1).
        backend.answer("/hospital/doctor/group/getGroupPatientList", patients(0, 2))
        val (request, select) = openReceivers(send)
        select.recyclerView.row(1).findViewById<View>(R.id.flView).performClick()
        waitFor { select.binding.tvSelectNum.text.toString() == "已选2人" }
        // Ticking a group asks for all its members (高血压 has 2), not a first page.
        assertEquals(listOf("g2", "2"), backend.requests("/hospital/doctor/group/getGroupPatientList").single()
            .let { listOf(it.query("groupId"), it.query("limit")) })
        select.binding.tvConfirm.performClick()
        deliver(select, send, request)
        assertEquals("已选择2人", send.binding.tvSelectedNum.text.toString())

        send.binding.tvConfirmSend.performClick()
        assertEquals("请填写消息内容", latestToast())
        assertTrue(backend.requests("/hospital/doctor/patient/sendMass").isEmpty())

        backend.answer("/hospital/doctor/patient/sendMass", null)
        send.binding.editContent.setText("明天停诊")
        send.binding.tvConfirmSend.performClick()
        waitFor { send.isFinishing }
        // sendType 1 together with explicit patientIds is what a pick of individual patients
        // produces.
        assertEquals(mapOf("content" to "明天停诊", "sendType" to "1", "patientIds" to "p0,p1"),
            backend.requests("/hospital/doctor/patient/sendMass").single().fields())
    }

    @Test
    fun noMassMessageAfterTheDailyLimit() {
        // With 10 already sent, 0 are left, and the send button shows the limit toast before it
        // checks receivers.
        val send = openMassMessage(sentToday = 10)
        send.binding.tvConfirmSend.performClick()
        assertEquals("今日群发已上限，请明日再来。", latestToast())
    }

    @Test
    fun everyPatientCanBePickedAtOnce() {
        // The header flView selects every id from the id-list answer (a, b, c), and the result
        // carries sendType 2.
        val (_, select) = openReceivers(openMassMessage(sentToday = 0))
        select.binding.flView.performClick()
        assertEquals("已选3人", select.binding.tvSelectNum.text.toString())
        select.binding.tvConfirm.performClick()
        val result = shadowOf(select).resultIntent
        assertEquals(listOf("a", "b", "c"), result.getStringArrayListExtra(GroupSelectActivity.PARAM_ID_LIST))
        assertEquals(2, result.getIntExtra(GroupSelectActivity.PARAM_SEND_TYPE, 0))
    }

    /**
     * Drilling into a group opens a paged patient picker, and its picks go back to the group
     * picker and then into its result.
     */
    @Test
    fun patientsArePickedFromAPagedGroup() {
        val path = "/hospital/doctor/group/getGroupPatientList"
        val (_, select) = openReceivers(openMassMessage(sentToday = 0))
        backend.answer(path, patients(0, 10))
        select.recyclerView.row(1).performClick()
        val request = shadowOf(select).nextStartedActivity
        val pick = open<PatientSelectActivity>(request)
        val adapter = pick.recyclerView.adapter as BaseQuickAdapter<*, *>
        waitFor { adapter.data.size == 10 }
        backend.answer(path, patients(10, 2))
        pick.rootRefresh.autoLoadMore()
        waitFor { adapter.data.size == 12 }
        assertEquals(listOf("2", "g2"), backend.requests(path).last().let { listOf(it.query("page"), it.query("groupId")) })
        // The count label takes the total of 12 from the reply, not the number of rows loaded.
        assertEquals("（12人）", pick.binding.tvAllNum.text.toString())

        pick.recyclerView.row(0).performClick()
        // Row 11 exists only because the second page was loaded; ticking it by flView and row 0 by
        // row click gives p0 and p11.
        pick.recyclerView.row(11).findViewById<View>(R.id.flView).performClick()
        assertEquals("已选2人", pick.binding.tvSelectNum.text.toString())
        pick.binding.tvConfirm.performClick()
        deliver(pick, select, request)
        assertEquals("已选2人", select.binding.tvSelectNum.text.toString())
        select.binding.tvConfirm.performClick()
        val result = shadowOf(select).resultIntent
        assertEquals(listOf("p0", "p11"), result.getStringArrayListExtra(GroupSelectActivity.PARAM_ID_LIST))
        assertEquals("g2", result.getStringExtra(GroupSelectActivity.PARAM_GROUP_ID))
        // Patients picked inside one group give sendType 1 and carry that group's id.
        assertEquals(1, result.getIntExtra(GroupSelectActivity.PARAM_SEND_TYPE, 0))
    }

    /**
     * Mass-message history is paged and searchable, and one entry opens the send screen as a
     * read-only detail.
     */
    @Test
    fun sentMessagesArePagedSearchedAndOpenReadOnly() {
        val path = "/hospital/doctor/patient/getMassList"
        val message = { i: Int -> mapOf("id" to "m$i", "content" to "消息$i", "createTime" to "2024-03-01 10:00") }
        // A total of 11 with ten rows leaves exactly one more row for the second page.
        backend.answer(path, mapOf("total" to 11, "list" to (0 until 10).map(message)))
        val send = openMassMessage(sentToday = 0)
        send.tvBarRight.performClick()
        val history = open<GroupHistoryActivity>(shadowOf(send).nextStartedActivity)
        val adapter = history.recyclerView.adapter as BaseQuickAdapter<*, *>
        waitFor { adapter.data.size == 10 }

        backend.answer(path, mapOf("total" to 11, "list" to listOf(message(10))))
        history.rootRefresh.autoLoadMore()
        waitFor { adapter.data.size == 11 }
        // Without a search the content parameter is sent empty, while page and limit advance as on
        // the other paged screens.
        assertEquals(listOf("2", "10", ""), backend.requests(path).last().let { listOf(it.query("page"), it.query("limit"), it.query("content")) })

        backend.answer(path, mapOf("total" to 2, "list" to listOf(message(3), message(7))))
        history.binding.editSearch.setText("停诊")
        history.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { adapter.data.size == 2 }
        assertEquals(listOf("1", "停诊"), backend.requests(path).last().let { listOf(it.query("page"), it.query("content")) })

        // The detail path ends with the message id; after the search the rows are m3 and m7, so
        // row 1 asks for m7.
        backend.answer("/hospital/doctor/patient/getMassDetail/m7", mapOf("id" to "m7", "content" to "明天停诊", "createTime" to "2024-03-08 10:00", "patientNames" to "张三,李四"))
        history.recyclerView.row(1).performClick()
        val detail = open<GroupSendActivity>(shadowOf(history).nextStartedActivity)
        waitFor { detail.binding.editContent.text.toString() == "明天停诊" }
        assertEquals("群发详情", detail.tvBarTitle.text.toString())
        assertEquals("2024-03-08 10:00", detail.binding.tvGroupTime.text.toString())
        // patientNames arrives as one comma-joined string and is shown as one row per name.
        assertEquals(listOf("张三", "李四"), (0..1).map { detail.binding.rvInfo.row(it).text(R.id.itemTvTitle) })
        // A sent message is shown read-only: the screen offers no send button for it.
        assertFalse(detail.binding.tvConfirmSend.isShown)
    }

    /**
     * The default patient is in group g2 with an empty remark; the tests that change group or
     * remark build a new reply from this with one field replaced.
     */
    private fun patient(groupName: String = "高血压", remark: String = "") = mapOf("name" to "张三", "sex" to "1",
        "birthday" to "1990-01-01", "groupName" to groupName, "groupIds" to "g2", "remark" to remark)

    /** The detail screen of patient p1, opened by its route the way the other modules open it. */
    private fun openDetail(): PatientDetailActivity {
        // Both answers are registered before navigation, because the detail screen requests the
        // patient and the records as it starts.
        backend.answer("/hospital/doctor/patient/getPatientDetail", patient())
        backend.answer("/hospital/doctor/con/order/getPatientConRecord", mapOf("total" to 2, "list" to listOf(
            mapOf("conditions" to "头痛三天", "consultType" to 1, "images" to "[]", "orderTime" to "2024-03-01", "status" to 4),
            mapOf("conditions" to "复诊", "consultType" to 3, "images" to "[]", "orderTime" to "2024-02-01", "status" to 4))))
        // Navigation without a context starts the activity from the application, so the intent is
        // read from the application's shadow.
        ARouter.getInstance().build("/patient/patientDetailActivity").withString("patientId", "p1").navigation()
        val detail = open<PatientDetailActivity>(shadowOf(app).nextStartedActivity)
        // The screen is ready only when both the patient fields and the two record rows are
        // loaded; they arrive from separate requests.
        waitFor { detail.binding.tvName.text.isNotEmpty() && detail.binding.rvInfo.adapter!!.itemCount == 2 }
        return detail
    }

    /** The mass-message screen, opened from the patient tab, after today's count arrived. */
    private fun openMassMessage(sentToday: Int): GroupSendActivity {
        // The count endpoint replies with a bare number, which the screen turns into the
        // remaining-sends text.
        backend.answer("/hospital/doctor/patient/count", sentToday)
        val send = open<GroupSendActivity>(Intent())
        // Returning only after the text appears means tests that click send see the limit already
        // loaded.
        waitFor { send.binding.tvReceiveInfo.text.isNotEmpty() }
        return send
    }

    /** The receiver picker opened from [send], with the groups and all patient ids loaded. */
    private fun openReceivers(send: GroupSendActivity): Pair<Intent, GroupSelectActivity> {
        backend.answer("/hospital/doctor/group/getDoctorGroupList", groups)
        // These three ids back both the "（3人）" total and the select-all result.
        backend.answer("/hospital/doctor/group/getGroupPatientIdList", listOf("a", "b", "c").map { mapOf("id" to it) })
        send.binding.clickSelected.performClick()
        val request = shadowOf(send).nextStartedActivity
        val select = open<GroupSelectActivity>(request)
        // Both the group rows and the total label must be filled, because they come from different
        // requests.
        waitFor { (select.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 2 && select.binding.tvAllNum.text.isNotEmpty() }
        assertEquals("（3人）", select.binding.tvAllNum.text.toString())
        // The request is returned as well, so callers can deliver the picker's result back to the
        // send screen.
        return request to select
    }
}
