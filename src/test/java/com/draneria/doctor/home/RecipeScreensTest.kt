/*
 * Robolectric tests that drive the doctor app's prescription template, common drug, pharmacist
 * review and prescription record screens against a local backend that answers each request path
 * with the reply last registered for it. Each test registers replies, opens a screen, clicks its
 * views, then checks the rows shown, the toasts, the requests the screen sent and the intents it
 * started. Flows that span screens are chained by hand: a started intent is read from the shadow
 * activity and opened, and the child's result is passed back with `deliver` or `receiveResult`.
 * The backend and the router are made fresh before each test, and the backend is shut down after
 * it.
 */
package com.draneria.doctor.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.backend.BackendStandIn
import com.draneria.base.activity.WebActivity
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.patient.view.activity.AddDrugsListActivity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.draneria.doctor.home.view.activity.AddCommonDrugsActivity
import com.draneria.doctor.home.view.activity.AddDrugListActivity
import com.draneria.doctor.home.view.activity.AuditDetailActivity
import com.draneria.doctor.home.view.activity.AuditPageActivity
import com.draneria.doctor.home.view.activity.CommonDrugsActivity
import com.draneria.doctor.home.view.activity.DoseActivity
import com.draneria.doctor.home.view.activity.DoseCommonActivity
import com.draneria.doctor.home.view.activity.RecordDetailActivity
import com.draneria.doctor.home.view.activity.RecordPageActivity
import com.draneria.doctor.home.view.activity.SelectJbDetailActivity
import com.draneria.doctor.home.view.activity.TemplateAddActivity
import com.draneria.doctor.home.view.activity.TemplateLibActivity
import com.draneria.doctor.home.view.activity.TemplateListActivity
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.draneria.deliver
import com.draneria.fields
import com.draneria.latestToast
import com.draneria.layOut
import com.draneria.open
import com.draneria.query
import com.draneria.recreateOnTab
import com.draneria.row
import com.draneria.text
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The prescription template, common drug, pharmacist review and prescription record jobs (J28–J32). */
@RunWith(RobolectricTestRunner::class)
class RecipeScreensTest {

    /**
     * Replaced before every test, so no registered reply or recorded request carries over from one
     * test to the next.
     */
    private lateinit var backend: BackendStandIn
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        // Called after the backend starts and before any screen opens, so each test routes through
        // a newly set up router.
        freshARouter()
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * A drug entry in the server's JSON shape, with both `skuName` and `name` set to the given
     * name; templates and prescription details both reuse it, and the list rows render it as
     * name*total.
     */
    private fun drug(sku: String, name: String, total: Int = 2) = mapOf("skuId" to sku, "skuName" to name, "name" to name,
        "total" to total, "frequency" to "每日三次", "frequencyId" to "f3", "sgDosage" to 1.0, "sgDosageUnit" to "片",
        "sgDosageUnitId" to "u1", "usaged" to "口服", "usagedId" to "y1", "days" to 3, "totalUnit" to "盒", "totalUnitId" to "")

    /**
     * Every template has the same diagnosis and code and the same two drugs; tests that need a
     * template without drugs take the map minus its "info" key.
     */
    private fun template(id: String, name: String) = mapOf("id" to id, "name" to name, "diagnosis" to "高血压",
        "diagnosisCode" to "I10", "info" to listOf(drug("s1", "阿司匹林"), drug("s2", "硝苯地平")))

    /**
     * Builds the parcelable that the dose screens return, so a test can hand back a changed dose
     * without filling in the screen.
     */
    private fun info(sku: String, name: String, total: Int) = TemplateListEntity.Info(skuId = sku, skuName = name, total = total,
        frequency = "每日三次", sgDosage = 1.0, sgDosageUnit = "片", usaged = "口服", days = 3)

    /**
     * Wraps rows in the paged reply shape, with `total` set to the number of rows passed in.
     */
    private fun page(vararg items: Any) = mapOf("total" to items.size, "list" to items.toList())

    /**
     * The list screen, the system template library and every reload after a change all call this
     * one path, so later `answer` calls replace the reply that the next load will see.
     */
    private val templates = "/hospital/doctor/pres/template/list"

    @Test
    fun j28_templatesAreListedOpenedUsedAndDeleted() {
        backend.answer(templates, page(template("t1", "降压方"), template("t2", "头痛方")))
        val list = open<TemplateListActivity>(Intent())
        // Loading is asynchronous, so the test waits for the adapter to reach the reply's two rows
        // before it reads any view.
        waitFor { list.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("模板", list.tvBarTitle.text.toString())
        val row = list.recyclerView.row(1)
        // The second row comes from template t2, so its name, diagnosis and drug count are shown
        // with their labels.
        assertEquals(listOf("模板名称：头痛方", "临床诊断：高血压", "共2种药品"), listOf(R.id.itemTvName, R.id.itemTvSubTitle, R.id.itemTvNum).map { row.text(it) })
        // Each template row holds a nested list with one line per drug; its second line is the
        // second drug with its default total of 2.
        assertEquals("硝苯地平*2", row.findViewById<RecyclerView>(R.id.itemListInfo).row(1).text(R.id.itemTvContent))

        list.recyclerView.row(0).performClick()
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(TemplateAddActivity::class.java.name, detail.component!!.className)
        // A plain tap on a row opens the editor in view mode: the template id is passed together
        // with type 3.
        assertEquals(listOf("t1", 3), listOf(detail.getStringExtra("templateId"), detail.getIntExtra("type", 0)))

        backend.answer("/hospital/doctor/pres/template/delete/t2", null, "删除成功")
        // The reloaded template comes without drugs: its row shows none of the ones it had before.
        backend.answer(templates, page(template("t1", "降压方") - "info"))
        // The delete button only opens a confirm dialog; the request is sent once the positive
        // button is clicked.
        list.recyclerView.row(1).findViewById<View>(R.id.itemBtnDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { list.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(0, list.recyclerView.row(0).findViewById<RecyclerView>(R.id.itemListInfo).adapter!!.itemCount)
        // Sent as POST to a path that carries the template id, and sent exactly once.
        assertEquals("POST", backend.requests("/hospital/doctor/pres/template/delete/t2").single().method)
        assertEquals("删除成功", latestToast())

        // The prescription screen opens the list as a picker (type 1): a tap hands the template back.
        backend.answer(templates, page(template("t1", "降压方"), template("t3", "慢病方")))
        val picker = open<TemplateListActivity>(Intent().putExtra("type", 1))
        waitFor { picker.recyclerView.adapter!!.itemCount == 2 }
        // In picker mode the add button is hidden.
        assertEquals(View.GONE, picker.binding.btnAddTemplate.visibility)
        picker.recyclerView.row(0).performClick()
        // The tap finishes the picker at once, without starting a detail screen.
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent
        // The result carries the template's diagnosis as "name" and its diagnosis code as "code",
        // then its drugs as a parcelable array.
        assertEquals(listOf("高血压", "I10"), listOf(picked.getStringExtra("name"), picked.getStringExtra("code")))
        assertEquals(listOf("阿司匹林", "硝苯地平"), picked.getParcelableArrayExtra("list")!!.map { (it as TemplateListEntity.Info).skuName })
    }

    @Test
    fun j28_aTemplateIsCreatedAfterItsChecksAndAnotherEdited() {
        backend.answer(templates, page(template("t1", "降压方"), template("t2", "头痛方")))
        val list = open<TemplateListActivity>(Intent())
        waitFor { list.recyclerView.adapter!!.itemCount == 2 }
        list.binding.btnAddTemplate.performClick()
        val addRequest = shadowOf(list).nextStartedActivity
        val add = open<TemplateAddActivity>(addRequest)

        // Save runs its checks in order and stops at the first that fails: diagnosis, then
        // template name, then drugs, each with its own toast.
        add.binding.btnSave.performClick()
        assertEquals("请选择诊断结果", latestToast())
        add.binding.editContent.performClick()
        val pick = shadowOf(add).nextStartedActivity
        assertEquals(SelectJbDetailActivity::class.java.name, pick.component!!.className)
        // Returns two diagnoses from the picker; the form joins their names with ';' for display.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("select",
            arrayListOf(IdAndNameEntity("d1", "高血压", "I10"), IdAndNameEntity("d2", "糖尿病", "E11"))))
        assertEquals("高血压;糖尿病", add.binding.editContent.text.toString())
        add.binding.btnSave.performClick()
        assertEquals("请输入处方模板名称", latestToast())
        add.binding.editName.setText("慢病方")
        add.binding.btnSave.performClick()
        assertEquals("请选择药品", latestToast())

        // Each drug is picked on the drug list that `+` opens and dosed on its dose screen.
        backend.answer("/shopstore/api/doctor/drugs/pres/sku-list", page(mapOf("id" to "k1", "skuId" to "s1", "name" to "阿司匹林", "price" to 1250),
            mapOf("id" to "k2", "skuId" to "s2", "name" to "二甲双胍", "price" to 980)))
        backend.answer("/system/m/dictionary/group", listOf(mapOf("id" to "f3", "name" to "每日三次")))
        // Records the drug ids that the form sends to the drug picker each time, which shows what
        // the picker is told is already on the form.
        val onTheForm = mutableListOf<List<String>?>()
        for ((sku, total) in listOf("s1" to 2, "s2" to 3)) {
            // Registered per sku before each pick, because the dose screen fills its defaults from
            // the usage and detail replies of the chosen drug.
            backend.answer("/shopstore/api/doctor/drugs/spu-usage/$sku", mapOf("uiDays" to 3, "uiFrequency" to "每日三次", "uiFrequencyId" to "f3",
                "uiSdosage" to "1", "uiSdunit" to "片", "uiSdunitId" to "u1", "uiUsage" to "口服", "uiUsageId" to "y1"))
            backend.answer("/shopstore/api/doctor/drugs/spu-detail/$sku", mapOf("pkUnit" to "盒"))
            add.binding.ivbAdd.performClick()
            val drugsRequest = shadowOf(add).nextStartedActivity
            onTheForm += drugsRequest.getStringArrayListExtra("drugIds")
            val drugs = open<AddDrugsListActivity>(drugsRequest)
            // Clicks the row whose index equals the picks so far: on the first pass the size is 1,
            // so row 0 (s1); on the second the size is 2, so row 1 (s2).
            firstTab(drugs).row(onTheForm.size - 1).findViewById<View>(R.id.itemBtn).performClick()
            val doseRequest = shadowOf(drugs).nextStartedActivity
            val dose = open<DoseActivity>(doseRequest)
            // Waits until the usage reply has filled the route field before the total is typed and
            // committed.
            waitFor { dose.binding.tvUseDrug.text.toString() == "口服" }
            dose.binding.editDrugNumber.setText("$total")
            dose.binding.btnCommit.performClick()
            // The result is handed back in two steps, dose screen to drug picker and then drug
            // picker to template form, matching the order in which they were opened.
            deliver(dose, drugs, doseRequest)
            deliver(drugs, add, drugsRequest)
        }
        // The first pass sent no ids, and the second sent only s1, the drug already picked.
        assertEquals(listOf(listOf(), listOf("s1")), onTheForm)
        // Brought back by the system (after a rotation), the drug picker's second tab keeps its kind (常用药品).
        backend.recreateOnTab(AddDrugsListActivity::class.java, 1, "/shopstore/api/doctor/drugs/pres/sku-used-list", Intent().putStringArrayListExtra("drugIds", arrayListOf("s1"))) { true }
        // Rows show name*total, so the second pick with total 3 reads as 二甲双胍*3.
        assertEquals("二甲双胍*3", add.binding.rvList.row(1).text(R.id.itemTvTitle))
        backend.answer("/hospital/doctor/pres/template/add", null)
        add.binding.btnSave.performClick()
        waitFor { add.isFinishing }
        val sent = JSON.parseObject(backend.requests("/hospital/doctor/pres/template/add").single().body.readUtf8())
        // The two diagnosis names are joined with ';' but their codes with ','; the template name
        // is sent as typed.
        assertEquals(listOf("高血压;糖尿病", "I10,E11", "慢病方"), listOf(sent.getString("diagnosis"), sent.getString("diagnosisCode"), sent.getString("name")))
        // Drugs are sent under "child" in the order they were picked.
        assertEquals(listOf("s1", "s2"), sent.getJSONArray("child").map { (it as Map<*, *>)["skuId"] })
        backend.answer(templates, page(template("t1", "降压方"), template("t2", "头痛方"), template("t3", "慢病方")))
        // Handing the add screen's result back makes the list reload, which then returns the three
        // templates registered just above.
        deliver(add, list, addRequest)
        waitFor { list.recyclerView.adapter!!.itemCount == 3 }

        // Edit: the template loads, one drug's dosage changes on the dose screen, and it is saved.
        backend.answer("/hospital/doctor/pres/template/info/t1", template("t1", "降压方"))
        // The row's edit button opens the editor in edit mode, which loads the template from its
        // info path.
        list.recyclerView.row(0).findViewById<View>(R.id.itemBtnEditDosage).performClick()
        val edit = open<TemplateAddActivity>(shadowOf(list).nextStartedActivity)
        waitFor { edit.binding.rvList.adapter!!.itemCount == 2 }
        assertEquals("降压方", edit.binding.editName.text.toString())
        edit.binding.rvList.row(1).findViewById<View>(R.id.itemBtnEditDosage).performClick()
        val dose = shadowOf(edit).nextStartedActivity
        // Inside the editor the dose button opens the common dose screen, and passes that row's
        // drug as the "entity" extra.
        assertEquals(DoseCommonActivity::class.java.name, dose.component!!.className)
        assertEquals("s2", dose.getParcelableExtra<TemplateListEntity.Info>("entity")!!.skuId)
        // The changed dose comes back under "paramDose", and the row's drug is replaced by it,
        // total included.
        shadowOf(edit).receiveResult(dose, Activity.RESULT_OK, Intent().putExtra("paramDose", info("s2", "硝苯地平", 5)))
        assertEquals("硝苯地平*5", edit.binding.rvList.row(1).text(R.id.itemTvTitle))
        backend.answer("/hospital/doctor/pres/template/update", null, "修改成功")
        edit.binding.btnSave.performClick()
        waitFor { edit.isFinishing }
        val update = JSON.parseObject(backend.requests("/hospital/doctor/pres/template/update").single().body.readUtf8())
        assertEquals(listOf("t1", "I10"), listOf(update.getString("id"), update.getString("diagnosisCode")))
        // Only the second drug's total changed; it is sent at child index 1.
        assertEquals(5, update.getJSONArray("child").getJSONObject(1).getIntValue("total"))
    }

    @Test
    fun j28_theDoseScreenChecksItsFieldsAndReturnsTheDose() {
        // Every dictionary group gets this reply, so the frequency and usage dialogs each list the
        // same two options, ids "a" and "b".
        backend.answer("/system/m/dictionary/group", listOf(mapOf("id" to "a", "name" to "每日两次"), mapOf("id" to "b", "name" to "每日三次")))
        backend.answer("/shopstore/api/doctor/drugs/spu-usage/s1", mapOf("name" to "阿司匹林", "shopName" to "药房", "price" to 1250, "otc" to true, "uiSdunit" to "片", "uiSdunitId" to "u1"))
        backend.answer("/shopstore/api/doctor/drugs/spu-detail/s1", mapOf("pkUnit" to "盒"))
        val dose = open<DoseCommonActivity>(Intent().putExtra("entity", TemplateListEntity.Info(skuId = "s1", skuName = "阿司匹林")))
        waitFor { dose.binding.tvTitle.text.isNotEmpty() }
        // The price comes in hundredths: 1250 is shown as ¥12.50; otc set to true selects the
        // non-prescription tag.
        assertEquals(listOf("¥12.50", "非处方药"), listOf(dose.binding.tvAmount.text.toString(), dose.binding.tvTag.text.toString()))

        // The day field is cleared first so that the first check, days, fails; each later commit
        // fails on the next missing field.
        dose.binding.editDay.setText("")
        dose.binding.btnCommit.performClick()
        assertEquals("请填写用药天数", latestToast())
        dose.binding.editDay.setText("7")
        dose.binding.btnCommit.performClick()
        assertEquals("请选择用药频率", latestToast())
        // Index 1 selects id "b"; at 230 the usage picked with index 0 comes back as "a".
        choose(dose.binding.llFrequency, 1)
        assertEquals("每日三次", dose.binding.tvFrequency.text.toString())
        dose.binding.btnCommit.performClick()
        assertEquals("请选择用药方法", latestToast())
        choose(dose.binding.llUseDrug, 0)
        dose.binding.btnCommit.performClick()
        assertTrue(dose.isFinishing)
        val result = shadowOf(dose).resultIntent.getParcelableExtra<TemplateListEntity.Info>("paramDose")!!
        // Days 7 were typed, frequency "b" and usage "a" were chosen, the sku comes from the
        // passed entity, and total is 1 although no total was entered.
        assertEquals(listOf<Any?>(7, "b", "a", "s1", 1), listOf(result.days, result.frequencyId, result.usageId, result.skuId, result.total))
    }

    @Test
    fun j29_systemTemplatesAreChosenAndImported() {
        backend.answer(templates, page(template("t1", "降压方")))
        val list = open<TemplateListActivity>(Intent())
        waitFor { list.recyclerView.adapter!!.itemCount == 1 }
        // The bar's right button opens the system template library.
        list.tvBarRight.performClick()
        val libRequest = shadowOf(list).nextStartedActivity
        backend.answer(templates, page(template("s1", "系统降压方"), template("s2", "系统感冒方"), template("s3", "系统胃炎方")))
        val lib = open<TemplateLibActivity>(libRequest)
        waitFor { lib.recyclerView.adapter!!.itemCount == 3 }
        // The library asks the same template path for type 1.
        assertEquals("1", backend.requests(templates).last().query("type"))
        // A refresh brings the first template without drugs: its row shows none of the ones it had.
        backend.answer(templates, page(template("s1", "系统降压方") - "info", template("s2", "系统感冒方"), template("s3", "系统胃炎方")))
        lib.onRefresh(lib.rootRefresh)
        // By now three template requests have been sent: the list's load, the library's first page
        // and the refresh; the wait also needs the drugless first row to show a count of 0.
        waitFor { backend.requests(templates).size == 3 && lib.recyclerView.row(0).text(R.id.itemTvNum) == "共0种药品" }
        assertEquals(0, lib.recyclerView.row(0).findViewById<RecyclerView>(R.id.itemListInfo).adapter!!.itemCount)
        // The next page is added below the first.
        backend.answer(templates, page(template("s4", "系统咳嗽方")))
        lib.onLoadMore(lib.rootRefresh)
        waitFor { lib.recyclerView.adapter!!.itemCount == 4 }
        // Loading more asks for page 2, and its rows are added after the three already shown,
        // giving 4.
        assertEquals("2", backend.requests(templates).last().query("page"))
        for (i in listOf(0, 2)) lib.recyclerView.row(i).findViewById<View>(R.id.itemBtnEditDosage).performClick()
        // Tapping a row's button marks it as chosen; rows 0 and 2 were tapped and row 1 was not.
        assertEquals(listOf("已选择", "选择", "已选择"), (0..2).map { lib.recyclerView.row(it).text(R.id.itemBtnEditDosage) })

        backend.answer("/hospital/doctor/pres/template/addSysTemp", null)
        lib.binding.tvSave.performClick()
        waitFor { lib.isFinishing }
        // The chosen templates' ids are sent as one comma-joined string, s1 then s3.
        assertEquals("s1,s3", JSON.parseObject(backend.requests("/hospital/doctor/pres/template/addSysTemp").single().body.readUtf8()).getString("ids"))
        backend.answer(templates, page(template("t1", "降压方"), template("s1", "系统降压方"), template("s3", "系统胃炎方")))
        deliver(lib, list, libRequest)
        waitFor { list.recyclerView.adapter!!.itemCount == 3 }
    }

    private val commonDrugs = "/shopstore/api/doctor/drugs/sku-used-list"

    /**
     * The row id and the sku differ: commonDrug("3", …) has id 3 and sku k3, and deletes use the
     * id.
     */
    private fun commonDrug(id: String, name: String) = mapOf("id" to id, "skuId" to "k$id", "skuName" to name, "specs" to "100mg*30片", "price" to 1500, "otc" to false)

    @Test
    fun j30_commonDrugsAreListedSearchedAddedByCategoryAndDeleted() {
        backend.answer(commonDrugs, page(commonDrug("1", "阿司匹林"), commonDrug("2", "硝苯地平")))
        val screen = open<CommonDrugsActivity>(Intent())
        waitFor { screen.recyclerView.adapter!!.itemCount == 2 }
        val row = screen.recyclerView.row(1)
        // The title joins name and specs; otc false selects the prescription tag, and 1500
        // hundredths is shown as ¥15.00.
        assertEquals(listOf("硝苯地平 100mg*30片", "处方药", "¥15.00"), listOf(R.id.itemTvTitle, R.id.itemTvTag, R.id.itemTvAmount).map { row.text(it) })
        // A refused reload reaches the screen as a failure; the list stays.
        backend.fail(commonDrugs, 500, "服务繁忙")
        screen.onRefresh(screen.rootRefresh)
        waitFor { ShadowLog.getLogsForTag("NetworkLogError").any { it.msg == "服务繁忙" } }
        assertEquals(2, screen.recyclerView.adapter!!.itemCount)

        backend.answer(commonDrugs, page(commonDrug("2", "硝苯地平")))
        screen.binding.editSearch.setText("硝苯")
        screen.binding.tvSearch.performClick()
        waitFor { screen.recyclerView.adapter!!.itemCount == 1 }
        // Search restarts from page 1 and sends the typed text as "keyword".
        assertEquals(listOf("1", "硝苯"), backend.requests(commonDrugs).last().let { listOf(it.query("page"), it.query("keyword")) })
        // The next page keeps the search.
        screen.onLoadMore(screen.rootRefresh)
        waitFor { backend.requests(commonDrugs).last().query("page") == "2" }
        assertEquals("硝苯", backend.requests(commonDrugs).last().query("keyword"))

        // Add: category, sub-category, then a drug of it.
        val types = "/shopstore/doctor/drugs/category/list-pid"
        backend.answer("/shopstore/doctor/drugs/category/firstList", listOf(mapOf("id" to "c1", "name" to "心血管"), mapOf("id" to "c2", "name" to "消化")))
        backend.answer("$types/c1", listOf(mapOf("id" to "c11", "name" to "降压药"), mapOf("id" to "c12", "name" to "降脂药")))
        backend.answer("$types/c2", listOf(mapOf("id" to "c21", "name" to "胃药"), mapOf("id" to "c22", "name" to "止泻药")))
        screen.binding.btnAddTemplate.performClick()
        val addRequest = shadowOf(screen).nextStartedActivity
        val add = open<AddCommonDrugsActivity>(addRequest)
        // The sub-category list first shows the children of the first category, c1, without any
        // click.
        waitFor { add.binding.rvRight.adapter!!.itemCount == 2 }
        assertEquals("降脂药", add.binding.rvRight.row(1).text(R.id.itemTvTitle))
        add.binding.rvLeft.row(1).performClick()
        // Both categories have two children, so the wait also checks the first title, to tell c2's
        // children from c1's.
        waitFor { (add.binding.rvRight.adapter as BaseQuickAdapter<*, *>).data.size == 2 && add.binding.rvRight.row(0).text(R.id.itemTvTitle) == "胃药" }
        add.binding.rvRight.row(1).performClick()
        val listRequest = shadowOf(add).nextStartedActivity
        // The drug list is opened with the sub-category as "classId" and its parent category as
        // "deptId".
        assertEquals(listOf("c22", "c2"), listOf(listRequest.getStringExtra("classId"), listRequest.getStringExtra("deptId")))
        backend.answer("/shopstore/api/doctor/drugs/spu-list", page(mapOf("id" to "k7", "name" to "蒙脱石散", "specs" to "3g*10袋", "shopName" to "药房", "price" to 980),
            mapOf("id" to "k8", "name" to "洛哌丁胺", "specs" to "2mg*6粒", "shopName" to "药房", "price" to 1200)))
        val drugList = open<AddDrugListActivity>(listRequest)
        waitFor { drugList.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("c22", backend.requests("/shopstore/api/doctor/drugs/spu-list").single().query("classId"))
        drugList.recyclerView.row(1).findViewById<View>(R.id.itemBtn).performClick()
        // Returning the second drug (id k8) to the add screen makes it call add-used-sku with that
        // id as skuId; handing that screen's result back makes the common list reload to three
        // rows.
        deliver(drugList, add, listRequest)
        backend.answer("/shopstore/api/doctor/drugs/add-used-sku", null)
        backend.answer(commonDrugs, page(commonDrug("1", "阿司匹林"), commonDrug("2", "硝苯地平"), commonDrug("3", "洛哌丁胺")))
        deliver(add, screen, addRequest)
        waitFor { screen.recyclerView.adapter!!.itemCount == 3 }
        assertEquals("k8", JSON.parseObject(backend.requests("/shopstore/api/doctor/drugs/add-used-sku").single().body.readUtf8()).getString("skuId"))

        backend.answer("/shopstore/api/doctor/drugs/delete-used-sku/3", null)
        backend.answer(commonDrugs, page(commonDrug("1", "阿司匹林"), commonDrug("2", "硝苯地平")))
        // Row 2 is commonDrug("3"), so the delete path ends in its row id 3.
        screen.recyclerView.row(2).findViewById<View>(R.id.itemBtnDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { screen.recyclerView.adapter!!.itemCount == 2 }
    }

    @Test
    fun aFailedTemplateDeleteShowsTheServersMessage() {
        backend.answer(templates, page(template("t1", "降压方"), template("t2", "头痛方")))
        val list = open<TemplateListActivity>(Intent())
        waitFor { list.recyclerView.adapter!!.itemCount == 2 }
        backend.fail("/hospital/doctor/pres/template/delete/t1", 500, "模板不存在")
        list.recyclerView.row(0).findViewById<View>(R.id.itemBtnDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("模板不存在", latestToast())
        // A failed delete shows the server's message and sends no reload: only the first load was
        // requested, and both rows stay.
        assertEquals(1, backend.requests(templates).size)
        assertEquals(2, list.recyclerView.adapter!!.itemCount)
    }

    /**
     * Status 1 and checkStatus true are passed on as extras when a row is opened.
     */
    private fun auditItem(id: String, diagnosis: String) = mapOf("id" to id, "status" to 1, "checkStatus" to true, "doctorName" to "王医生",
        "diagnosis" to diagnosis, "productName" to "阿司匹林", "createTime" to "2024-03-01 10:00", "reason" to "剂量过大")

    /**
     * `modifiable` sets "modifiableHours", which decides whether the rejected record can be
     * changed; "conOrderId" becomes the reissue's order id.
     */
    private fun recipe(modifiable: Boolean = true) = mapOf("patientName" to "张三", "sex" to "1", "birthday" to "1990-01-01",
        "diagnosis" to "高血压", "doctorName" to "李药师", "doctorCheckTime" to "2024-03-02 09:00", "reason" to "剂量过大",
        "modifiableHours" to modifiable, "conOrderId" to "o1", "child" to listOf(drug("s1", "阿司匹林"), drug("s2", "硝苯地平")))

    @Test
    fun j31_aPharmacistReviewsPendingPrescriptions() {
        backend.answer("/hospital/doctor/pres/checkList", page(auditItem("r1", "高血压"), auditItem("r2", "糖尿病")))
        val page = open<AuditPageActivity>(Intent())
        val list = firstTab(page)
        // The first tab asks for status 1.
        assertEquals("1", backend.requests("/hospital/doctor/pres/checkList").first().query("status"))
        // Brought back by the system (after a rotation), the tab keeps its status.
        backend.recreateOnTab(AuditPageActivity::class.java, 0, "/hospital/doctor/pres/checkList") { it.query("status") == "1" }
        assertEquals(listOf("临床诊断：糖尿病", "药品名称：阿司匹林"), listOf(R.id.itemTvTitle, R.id.itemTvContent).map { list.row(1).text(it) })
        list.row(1).performClick()
        val open = shadowOf(page).nextStartedActivity
        // Opening a row passes its id, status and checkStatus to the detail screen.
        assertEquals(listOf<Any?>(AuditDetailActivity::class.java.name, "r2", 1, true),
            listOf(open.component!!.className, open.getStringExtra("id"), open.getIntExtra("status", 0), open.getBooleanExtra("checkStatus", false)))

        // Approve, then sign on the e-signature page.
        backend.answer("/hospital/doctor/pres/checkInfo/r2", recipe())
        backend.answer("/hospital/fdd/auth/getAuthStatus", false)
        val detail = open<AuditDetailActivity>(open)
        // The detail screen is ready only when the recipe rows, its one bottom view and the
        // e-signature status request are all there.
        waitFor { detail.binding.rvRecipe.adapter!!.itemCount == 2 && detail.binding.flBottomView.childCount == 1 && backend.requests("/hospital/fdd/auth/getAuthStatus").isNotEmpty() }
        // Sex "1" is shown as 男, and the age is the whole years from the birthday to today, so the
        // expected text is computed the same way.
        assertEquals("张三 男 ${java.time.Period.between(java.time.LocalDate.of(1990, 1, 1), java.time.LocalDate.now()).years}岁", detail.binding.tvUserInfo.text.toString())
        assertTrue(detail.binding.rvRecipe.row(1).text(R.id.itemTvContent).startsWith("2、硝苯地平"))
        backend.answer("/hospital/doctor/pres/check", null)
        backend.answer("/hospital/fdd/auth/extSign/r2", "https://sign.example/r2")
        detail.findViewById<View>(R.id.btnCommit).performClick()
        waitFor { detail.isFinishing }
        // Approval sends presId with status "2" as form fields.
        assertEquals(mapOf("presId" to "r2", "status" to "2"), backend.requests("/hospital/doctor/pres/check").single().fields())
        val sign = shadowOf(detail).nextStartedActivity
        // After approval, the signing URL returned by extSign is opened in the web screen, and the
        // detail finishes with RESULT_OK.
        assertEquals(WebActivity::class.java.name, sign.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        // Reject with a reason.
        val reject = open<AuditDetailActivity>(open)
        waitFor { reject.binding.flBottomView.childCount == 1 }
        reject.findViewById<View>(R.id.btnCancel).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.editContent).text = "剂量过大"
        // Rejection sends status "3" with the reason typed in the dialog.
        dialog.findViewById<View>(R.id.btnCommit).performClick()
        waitFor { reject.isFinishing }
        assertEquals(mapOf("presId" to "r2", "status" to "3", "reason" to "剂量过大"), backend.requests("/hospital/doctor/pres/check").last().fields())

        // A rejected one, changed on the prescription screen, reloads with its one bottom view.
        val rejected = open<AuditDetailActivity>(Intent().putExtra("id", "r2").putExtra("status", 3))
        waitFor { rejected.binding.flBottomView.childCount == 1 }
        rejected.binding.tvChangeRecord.performClick()
        backend.answer("/hospital/doctor/pres/checkInfo/r2", recipe() + ("reason" to "用法不当"))
        // Any OK result from the change screen makes the detail reload; the new reason shows and
        // it still has just one bottom view.
        shadowOf(rejected).receiveResult(shadowOf(rejected).nextStartedActivity, Activity.RESULT_OK, Intent())
        waitFor { rejected.findViewById<TextView>(R.id.tvReason).text.toString() == "驳回原因：用法不当" }
        assertEquals(1, rejected.binding.flBottomView.childCount)
    }

    @Test
    fun j32_prescriptionRecordsAndTheReissueOfARejectedOne() {
        backend.answer("/hospital/doctor/pres/presRecord", page(auditItem("p1", "高血压"), auditItem("p2", "胃炎")))
        val page = open<RecordPageActivity>(Intent())
        val list = firstTab(page)
        // Brought back by the system (after a rotation), the second tab keeps its status.
        backend.recreateOnTab(RecordPageActivity::class.java, 1, "/hospital/doctor/pres/presRecord") { it.query("status") == "2" }
        list.row(0).findViewById<View>(R.id.itemBtn).performClick()
        val open = shadowOf(page).nextStartedActivity
        assertEquals(listOf<Any?>(RecordDetailActivity::class.java.name, "p1"), listOf(open.component!!.className, open.getStringExtra("id")))

        backend.answer("/hospital/doctor/pres/presRecordInfo/p1", recipe())
        val rejected = open<RecordDetailActivity>(Intent().putExtra("id", "p1").putExtra("status", 3))
        waitFor { rejected.binding.flBottomView.childCount == 1 }
        assertEquals("已驳回", rejected.tvBarTitle.text.toString())
        assertEquals("驳回原因：剂量过大", rejected.findViewById<TextView>(R.id.tvReason).text.toString())
        rejected.binding.tvChangeRecord.performClick()
        val reissue = shadowOf(rejected).nextStartedActivity
        assertEquals(HomePatientRecipeActivity::class.java.name, reissue.component!!.className)
        // The reissue gets the recipe's conOrderId as "orderId" and its two drugs as "child".
        assertEquals(listOf("o1", 2), listOf(reissue.getStringExtra("orderId"), reissue.getParcelableArrayListExtra<TemplateListEntity.Info>("child")!!.size))
        backend.answer("/hospital/doctor/pres/presRecordInfo/p1", recipe() + ("reason" to "用法不当"))
        shadowOf(rejected).receiveResult(reissue, Activity.RESULT_OK, Intent())
        waitFor { rejected.findViewById<TextView>(R.id.tvReason).text.toString() == "驳回原因：用法不当" }
        assertEquals(1, rejected.binding.flBottomView.childCount)

        backend.answer("/hospital/doctor/pres/presRecordInfo/p2", recipe(modifiable = false))
        val closed = open<RecordDetailActivity>(Intent().putExtra("id", "p2").putExtra("status", 3))
        waitFor { closed.binding.flBottomView.childCount == 1 }
        closed.binding.tvChangeRecord.performClick()
        // With modifiableHours false, the change button shows a toast and starts nothing.
        assertEquals("处方不可修改", latestToast())
    }

    /** The list of a tabbed screen's first page, once its two rows are there. */
    private fun firstTab(page: androidx.fragment.app.FragmentActivity): RecyclerView {
        // Each try lays the page out and runs the main looper 20 ms forward, so the tab fragments
        // can make their views; it stops once one of them holds a rootRecycler.
        waitFor {
            layOut(page)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            page.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.rootRecycler) != null }
        }
        val list = page.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<RecyclerView>(R.id.rootRecycler) }
        // Callers register two rows for the first tab, so the list is ready once its adapter holds
        // two.
        waitFor { list.adapter?.itemCount == 2 }
        return list
    }

    /** Opens a list dialog with [opener], once its options have come, and picks one. */
    private fun choose(opener: View, position: Int) {
        // Options come from the backend, so the opener is clicked on every try until the newest
        // dialog's list holds the two registered options.
        waitFor { opener.performClick(); ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 2 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvList).row(position).performClick()
    }
}
