/*
 * Callbacks for one upload: start, progress, then success or failure, then finish.
 */
package com.draneria.network.callback

import okhttp3.ResponseBody

/**
 * Upload callbacks; all run on the main thread.
 */
interface UploadListener {
    fun onStartUpload()

    /** Percent of the request body sent so far, 0..100. */
    fun onProgress(progress: Int)

    fun onSuccess(body: ResponseBody)

    fun onFail(message: String)

    fun onFinishUpload()
}
