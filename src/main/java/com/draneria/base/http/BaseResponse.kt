/*
 * Wraps the network module's response observer with view and disposable handling; each override
 * does its own part around a call to the parent, except onError, which handles the error entirely
 * here.
 */
package com.draneria.base.http

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.draneria.network.response.BaseResponse as NetworkResponse

/**
 * The app's response observer. Around the callbacks of its subclasses it registers the request in
 * [compositeDisposable] and drives [view]: beforeNetwork on start, onFailed on any failure and
 * afterNetwork at the end.
 */
abstract class BaseResponse<T>(
    clazz: Class<T>,
    private val view: IBaseView? = null,
    private val compositeDisposable: CompositeDisposable? = null
) : NetworkResponse<T>(clazz) {

    override fun onSubscribe(d: Disposable) {
        // With a CompositeDisposable the request is cancelled whenever its owner clears that
        // composite; the view is told before the parent's onSubscribe runs.
        compositeDisposable?.add(d)
        view?.beforeNetwork(isShowDialog = isShowLoading)
        super.onSubscribe(d)
    }

    override fun onComplete() {
        super.onComplete()
        view?.afterNetwork()
    }

    /**
     * The order is: the message goes to failure, which calls view.onFailed, then onFinishNetwork
     * runs, and the view's afterNetwork comes last.
     */
    override fun onError(e: Throwable) {
        failure(e.onError())
        onFinishNetwork()
        view?.afterNetwork()
    }

    override fun failure(message: String) {
        view?.onFailed(message)
        super.failure(message)
    }

    /** A BaseEntity also keeps the raw body, for callers that read fields it does not map. */
    override fun toEntity(data: JSONObject, json: String): T =
        super.toEntity(data, json).also { if (it is BaseEntity) it.json = json }
}
