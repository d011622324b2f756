// Stands in for the clinic's backend HTTP API (the server behind HttpManager.baseUrl), for tests and the start command.
package com.draneria.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local server that answers each path (without its query) with the `{code, message, data}`
 * envelope that the run or the test put there with [answer] or [fail]; any other path gets 404.
 * It keeps every request, so a test can read what the app sent (method, path, query, body).
 * The keys and success code default to those SynchronousTask gives HttpManager.init.
 */
class BackendStandIn(
    private val codeKey: String = "code",
    private val messageKey: String = "message",
    private val dataKey: String = "data",
    private val successCode: Int = 200
) {
    private val server = MockWebServer()

    /** Envelope JSON by path. */
    private val answers = ConcurrentHashMap<String, String>()

    /** Bodies sent as they are (a picture, another server's JSON), with their content type, by path. */
    private val rawAnswers = ConcurrentHashMap<String, Pair<ByteArray, String>>()

    private val received = CopyOnWriteArrayList<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                received.add(request)
                rawAnswers[pathOf(request)]?.let { (bytes, type) ->
                    return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
                }
                val body = answers[pathOf(request)] ?: return MockResponse().setResponseCode(404)
                return MockResponse()
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(body)
            }
        }
    }

    /** The base URL to give HttpManager, ending in "/". */
    val url: String
        get() = server.url("/").toString()

    /** Every request received so far, oldest first. */
    val requests: List<RecordedRequest>
        get() = received.toList()

    /** Starts on a free local port and returns [url]. */
    fun start(): String {
        server.start()
        return url
    }

    fun shutdown() {
        server.shutdown()
    }

    /**
     * Answers [path] with the success code and [data]: anything fastjson writes (a map, list,
     * entity, string, number, boolean) or null.
     */
    fun answer(path: String, data: Any?, message: String = "success") {
        put(path, successCode, message, data)
    }

    /** Answers [path] with [bytes] as they are, without the envelope. */
    fun answerRaw(path: String, bytes: ByteArray, contentType: String) {
        rawAnswers[path] = bytes to contentType
    }

    /** Answers [path] with [code] and [message], without data. */
    fun fail(path: String, code: Int, message: String) {
        put(path, code, message, null)
    }

    /** The requests made to [path], oldest first. */
    fun requests(path: String): List<RecordedRequest> = received.filter { pathOf(it) == path }

    private fun put(path: String, code: Int, message: String, data: Any?) {
        val envelope = linkedMapOf(codeKey to code, messageKey to message, dataKey to data)
        answers[path] = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue)
    }

    private fun pathOf(request: RecordedRequest): String =
        request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
}
