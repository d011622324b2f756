/*
 * Requests the signing state, a signing URL and a cancellation URL over Retrofit. Each raw
 * ResponseBody is parsed with fastjson and the result goes to the MVP view. All three request
 * methods follow one pattern: onSubscribe starts the view's loading state and registers the
 * Disposable in compositeDisposable, and onNext forwards one field only when the body's code is
 * 200. onError reports the message, and onComplete ends the loading state. detachView clears that
 * CompositeDisposable, which cancels requests still in flight when the view goes away.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.AutoSignContract
import com.draneria.doctor.home.model.AutoSignModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

class AutoSignPresenter : BaseMVPPresenter<AutoSignContract.View, AutoSignContract.Model>() {

    override fun createModel(): AutoSignContract.Model {
        return AutoSignModel()
    }

    /**
     * 获取免密签约状态
     */
    fun getAutoSignState() {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getAutoSignState()
            .compose(HttpManager.rxUd()).subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    // Registering the Disposable here is what lets detachView cancel this request.
                    // beforeNetwork has already run, so the request ends with either afterNetwork
                    // in onComplete or onFailed in onError.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // string() reads the whole body in one go. Any code other than 200 gives no
                    // view callback, including a missing code, which getIntValue reads as 0.
                    // afterNetwork still runs on completion in that case.
                    JSONObject.parseObject(t.string()).let {
                        if (it.getIntValue("code") == 200) {
                            val data = it.getBoolean("data")
                            view.signStateSuccess(data);
                        }
                    }
                }

                // On error only onFailed is called and afterNetwork is not, so onFailed is the
                // view's only sign that this request ended.
                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    /**
     * 获取免密签约URL
     */
    fun getAutoSignUrl() {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getAutoSignUrl()
            .compose(HttpManager.rxUd()).subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    JSONObject.parseObject(t.string()).let {
                        if (it.getIntValue("code") == 200) {
                            // The URL is read from the message field, not from data.
                            val msg = it.getString("message")
                            view.getAutoSignUrlSuccess(msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()

                }
            })
    }

    /**
     * 获取解约URL
     */
    fun getCancelAutoSignUrl() {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getCancelAutoSignUrl()
            .compose(HttpManager.rxUd()).subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)

                }

                override fun onNext(t: ResponseBody) {
                    JSONObject.parseObject(t.string()).let {
                        if (it.getIntValue("code") == 200) {
                            val msg = it.getString("message")
                            view.getCancelAutoSignUrlSuccess(msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()

                }
            })
    }

    /**
     * This property is declared after the methods but initialized at construction, before any
     * request method can run. It holds the Disposable of every request this presenter starts.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear() disposes pending requests but keeps the container usable. After dispose(), by
        // contrast, any later add would be disposed at once.
        compositeDisposable.clear()
    }
}
