/*
 * Replaces each response body with one whose source counts the bytes read. Each time the
 * percentage changes, it is posted to the listener on the main thread. Counting happens on
 * whichever thread reads the body, so progress advances only as the caller consumes it.
 */
package com.draneria.network.interceptor

import com.draneria.network.callback.DownloadListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports download progress to [downloadListener] as the response body is read.
 */
class ProgressInterceptor(private val downloadListener: DownloadListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Responses with no body pass through untouched.
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body)).build()
    }

    private inner class ProgressResponseBody(private val body: ResponseBody) : ResponseBody() {

        /**
         * Built once, so repeated source() calls share one counter and one underlying source.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                var percent = -1

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    // -1 marks the end of the stream and is not added to the count.
                    if (count != -1L) read += count
                    // -1 when the length is unknown, which disables progress entirely.
                    val total = body.contentLength()
                    // Only whole-percent changes are posted, so the main thread is not flooded.
                    if (total > 0 && (read * 100 / total).toInt() != percent) {
                        percent = (read * 100 / total).toInt()
                        val progress = percent
                        // progress is copied to a local, so the posted value cannot change before
                        // the main thread runs it.
                        AndroidSchedulers.mainThread().scheduleDirect { downloadListener.onProgress(progress) }
                    }
                    // Returned unchanged, so readers see the original byte counts and end of
                    // stream.
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
