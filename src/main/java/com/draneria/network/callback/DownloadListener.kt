/*
 * Callbacks for one download. onProgress may be skipped when the length is unknown, and either
 * onFinishDownload or onFail ends it.
 */
package com.draneria.network.callback

/**
 * Download callbacks; all run on the main thread.
 */
interface DownloadListener {
    fun onStartDownload()

    /** Percent of the body read so far, 0..100; only when the length is known. */
    fun onProgress(progress: Int)

    /** The file for [url] has been written. */
    fun onFinishDownload(url: String)

    fun onFail(message: String)
}
