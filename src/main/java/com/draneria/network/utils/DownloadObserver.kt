/*
 * Observer that turns the events of a download stream into DownloadListener calls. Subscribing
 * signals the start, an error signals failure with a fallback message, and completion reports the
 * URL as finished.
 */
package com.draneria.network.utils

import com.draneria.network.callback.DownloadListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.InputStream

/**
 * Ends a download started by RetrofitUtils.downloadFile; the file is already written when
 * onComplete arrives.
 */
class DownloadObserver(
    private val downloadListener: DownloadListener,
    private val url: String
) : Observer<InputStream> {

    override fun onSubscribe(d: Disposable) {
        downloadListener.onStartDownload()
    }

    /**
     * The stream's value is ignored; only the terminal event matters.
     */
    override fun onNext(t: InputStream) {
    }

    override fun onError(e: Throwable) {
        // The fallback covers throwables that carry no message.
        downloadListener.onFail(e.message ?: "下载失败")
    }

    override fun onComplete() {
        downloadListener.onFinishDownload(url)
    }
}
