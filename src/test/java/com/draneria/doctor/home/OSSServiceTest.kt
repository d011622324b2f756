/*
 * Tests the upload service reached through the ARouter path "/home/ossService" against a local
 * HTTP backend, covering a single upload, a batch upload and a failed upload. Each test registers
 * a canned answer for an endpoint, calls upload with a real file from the cache dir, and waits
 * until the callback has recorded "finish". It then compares the recorded callback order and the
 * request the backend captured. The callback writes to the shared events list, so that list is
 * what the tests observe. setUp gives each test a new backend and a reset ARouter.
 */
package com.draneria.doctor.home

import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.backend.BackendStandIn
import com.draneria.freshARouter
import com.draneria.startBackend
import com.draneria.waitFor
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OSSServiceTest {

    private lateinit var backend: BackendStandIn
    /**
     * The callback events in arrival order. In these tests "finish" always comes last, so waiting
     * for it means the upload has fully answered. The list is cleared between the two phases of
     * the batch test.
     */
    private val events = mutableListOf<String>()

    private val callback = object : OSSService.Callback {
        override fun onSuccess(entity: OSSEntity) { events += "one:${entity.key}" }
        // Joins the entity keys with commas, so a batch answered with keys k1 and k2 records
        // "more:k1,k2".
        override fun onSuccessMore(list: MutableList<OSSEntity>) { events += "more:" + list.joinToString(",") { it.key!! } }
        override fun onFinish() { events += "finish" }
        override fun onError(error: String) { events += "error:$error" }
    }

    /**
     * Resolved again on every use, so it always comes from the ARouter instance that setUp reset.
     */
    private val service get() = ARouter.getInstance().build("/home/ossService").navigation() as OSSService

    /**
     * Uses the name as the file content, so the file is not empty and its multipart filename can
     * be checked.
     */
    private fun file(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(name) }

    @Before
    fun setUp() {
        backend = startBackend()
        freshARouter()
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun oneFileIsUploadedAndItsKeyReturned() {
        backend.answer("/system/m/ct/oss/upload", mapOf("key" to "sign/a.png", "url" to "https://oss/a.png"))
        service.upload(file("a.png"), "other", 0, callback)
        waitFor { "finish" in events }
        assertEquals(listOf("one:sign/a.png", "finish"), events)
        val request = backend.requests("/system/m/ct/oss/upload").single()
        // The last upload argument travels as the "type" query parameter, and the file travels as
        // a multipart part that carries its filename.
        assertEquals("0", request.requestUrl!!.queryParameter("type"))
        assertTrue(request.body.readUtf8().contains("filename=\"a.png\""))
    }

    @Test
    fun aBatchIsUploadedInOneRequestAndAFailureReported() {
        backend.answer("/system/m/ct/oss/upload-batch", listOf(mapOf("key" to "k1"), mapOf("key" to "k2")))
        // The list overload sends every file in one request to upload-batch, with the directory as
        // the "dir" query parameter.
        service.upload(listOf(file("1.png"), file("2.png")), "case", 1, callback)
        waitFor { "finish" in events }
        assertEquals(listOf("more:k1,k2", "finish"), events)
        assertEquals("case", backend.requests("/system/m/ct/oss/upload-batch").single().requestUrl!!.queryParameter("dir"))

        events.clear()
        // A 500 answer passes the server's message to onError, and onFinish still follows it.
        backend.fail("/system/m/ct/oss/upload", 500, "上传失败")
        service.upload(file("b.png"), "other", 0, callback)
        waitFor { "finish" in events }
        assertEquals(listOf("error:上传失败", "finish"), events)
    }
}
