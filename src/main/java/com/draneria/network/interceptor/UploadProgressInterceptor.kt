/*
 * Wraps each outgoing request body so that its bytes are counted as OkHttp writes them.
 * Whole-percent changes are posted to the listener on the main thread. Requests without a body are
 * sent unchanged.
 */
package com.draneria.network.interceptor

import com.draneria.network.callback.UploadListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Reports upload progress to [uploadListener] as the request body is written.
 */
class UploadProgressInterceptor(private val uploadListener: UploadListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A GET, for example, has no body and so reports no progress.
        val body = request.body ?: return chain.proceed(request)
        // Keeps the original method, so the wrapper works for POST and PUT alike.
        return chain.proceed(request.newBuilder().method(request.method, ProgressRequestBody(body)).build())
    }

    private inner class ProgressRequestBody(private val body: RequestBody) : RequestBody() {

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            // Read once per write. An unknown length (-1) or an empty body reports nothing.
            val total = contentLength()
            val counting = object : ForwardingSink(sink) {
                var written = 0L
                var percent = -1

                // Counted after the bytes reach the real sink. Example: total 1000; at 500 written
                // the percent goes from 0 to 50 and 50 is posted.
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    if (total > 0 && (written * 100 / total).toInt() != percent) {
                        percent = (written * 100 / total).toInt()
                        val progress = percent
                        AndroidSchedulers.mainThread().scheduleDirect { uploadListener.onProgress(progress) }
                    }
                }
            }.buffer()
            // Each writeTo makes a new counter, so a body written twice reports progress again
            // from zero.
            body.writeTo(counting)
            // The buffer holds the last bytes until flushed. Without this they would neither be
            // counted nor reach the real sink in time, and 100 would not be posted.
            counting.flush()
        }
    }
}
