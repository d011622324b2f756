/*
 * Runs RetrofitUtils requests against a local backend that each test starts fresh, and checks
 * which callbacks fire, in what order, and what the backend received. Each test gives a path an
 * answer or a failure, sends one request, then waits until the view's afterNetwork runs. Only then
 * does it read the shared events list. The view and the response both append to that list, so the
 * tests can check how view callbacks and response callbacks interleave.
 */
package com.draneria.network

import com.draneria.backend.BackendStandIn
import com.draneria.base.entity.DepartmentEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.entity.LoginEvent
import com.draneria.base.utils.SPUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.draneria.mvp.base.IBaseView
import com.draneria.network.utils.RetrofitUtils
import com.draneria.startBackend
import com.draneria.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitUtilsTest {

    private lateinit var backend: BackendStandIn

    /** What the response and the view were told, in order. */
    private val events = mutableListOf<String>()
    /**
     * Only afterNetwork sets this, so the tests treat afterNetwork as the end of a request's
     * callback sequence.
     */
    private var done = false

    private val view = object : IBaseView {
        override fun beforeNetwork(text: String, isShowDialog: Boolean) { events += "before" }
        override fun afterNetwork() { events += "after"; done = true }
        override fun onFailed(errorMsg: String?) { events += "failed:$errorMsg" }
    }

    private val response = object : BaseResponse<DepartmentEntity>(DepartmentEntity::class.java, view) {
        override fun onSuccess(entity: DepartmentEntity) { events += "entity:${entity.name}" }
        // The !! means a list element without a name throws inside this callback.
        override fun onSuccess(entity: List<DepartmentEntity>) { events += "list:" + entity.joinToString(",") { it.name!! } }
        override fun onFailure(message: String) { events += "failure:$message" }
    }

    @Before
    fun setUp() {
        // A new backend per test keeps one test's answers and recorded requests out of the next.
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun objectDataReachesOnSuccessWithTheQuery() {
        backend.answer("/org/dept/info", mapOf("id" to "7", "name" to "内科"))
        SPUtil.token = "abc"
        RetrofitUtils.getInstance().get("org/dept/info", response) {
            put("id", 7)
            // The null-valued entry is expected to be left out of the query, which the assertion
            // on skipped checks.
            put("skipped", null)
        }
        waitFor { done }
        assertEquals(listOf("before", "entity:内科", "after"), events)
        val request = backend.requests("/org/dept/info").single()
        assertEquals("7", request.requestUrl!!.queryParameter("id"))
        assertNull(request.requestUrl!!.queryParameter("skipped"))
        // The token stored through SPUtil is expected to arrive as a Bearer Authorization header.
        assertEquals("Bearer abc", request.getHeader("Authorization"))
    }

    @Test
    fun listDataReachesTheListOnSuccess() {
        backend.answer("/org/dept/list", listOf(mapOf("name" to "内科"), mapOf("name" to "外科")))
        // With isRaw = true the parameters are expected as a JSON body, checked below as
        // {"page":1}.
        RetrofitUtils.getInstance().post("org/dept/list", response, isRaw = true) { put("page", 1) }
        waitFor { done }
        assertEquals(listOf("before", "list:内科,外科", "after"), events)
        assertEquals("{\"page\":1}", backend.requests("/org/dept/list").single().body.readUtf8())
    }

    @Test
    fun aJsonPutIsSentAsAPut() {
        backend.answer("/org/dept/edit", null)
        RetrofitUtils.getInstance().put("org/dept/edit", response, isForm = false) { put("id", 7) }
        waitFor { done }
        val request = backend.requests("/org/dept/edit").single()
        assertEquals("PUT" to "{\"id\":7}", request.method to request.body.readUtf8())
    }

    @Test
    fun anotherCodeReachesOnFailureWithTheServersMessage() {
        backend.fail("/org/dept/info", 500, "科室不存在")
        RetrofitUtils.getInstance().get("org/dept/info", response)
        waitFor { done }
        // A non-success code reaches the view's onFailed before the response's onFailure, both
        // with the server's message, and afterNetwork still comes last.
        assertEquals(listOf("before", "failed:科室不存在", "failure:科室不存在", "after"), events)
    }

    @Test
    fun anExpiredLoginDropsTheTokenAndAsksForANewLogin() {
        val posted = mutableListOf<Int>()
        val subscriber = object {
            @Subscribe
            fun onEvent(event: LoginEvent) { posted += event.type }
        }
        EventBus.getDefault().register(subscriber)
        SPUtil.token = "old"
        backend.fail("/org/dept/info", 401, "登录已过期")
        RetrofitUtils.getInstance().get("org/dept/info", response)
        waitFor { done }
        // Unregistering before the assertions keeps a failed assertion from leaving this
        // subscriber on the default EventBus.
        EventBus.getDefault().unregister(subscriber)
        // Exactly one LoginEvent of type 3 is expected, and the stored token must be cleared.
        assertEquals(listOf(3), posted)
        assertNull(SPUtil.token)
        assertEquals("failure:登录已过期", events[2])
    }

    @Test
    fun aTransportErrorReachesOnFailure() {
        RetrofitUtils.getInstance().get("no/such/path", response)
        waitFor { done }
        assertEquals("before", events.first())
        // Only the count and the match between the two failure messages are checked, not the error
        // text itself.
        assertEquals(4, events.size)
        assertEquals(events[1].removePrefix("failed:"), events[2].removePrefix("failure:"))
    }
}
