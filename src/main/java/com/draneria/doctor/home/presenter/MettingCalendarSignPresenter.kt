/*
 * Checks with the server whether the given id is already signed, and submits a sign for that id.
 * Each outcome is passed to the view. Both methods send a request through HttpManager with the
 * rxUd transformer and subscribe an inline Observer. That Observer calls beforeNetwork on
 * subscribe, reports only when the response code is 200, and ends with afterNetwork or onFailed.
 * Every subscription goes into compositeDisposable, which detachView clears so pending requests
 * stop reporting to a detached view.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.MettingCalendarSignContract
import com.draneria.doctor.home.model.MettingCalendarSignModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MettingCalendarSignPresenter :
    BaseMVPPresenter<MettingCalendarSignContract.View, MettingCalendarSignContract.Model>() {

    /**
     * Holds the subscription of each request started here so that detachView can cancel them all
     * together.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): MettingCalendarSignContract.Model = MettingCalendarSignModel()

    fun isSign(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).isSign(id)
            .compose(HttpManager.rxUd()).subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(entity: BaseEntity) {
                    if(entity.code== 200){
                        // A non-200 code gives no isSign callback at all, but afterNetwork still
                        // follows from onComplete.
                        view.isSign(entity.data.toBoolean())
                    }
                }

                override fun onError(e: Throwable) {
                    // RxJava calls onError instead of onComplete, so afterNetwork is not reached
                    // on failure and onFailed is the last callback the view gets.
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    fun sign(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).sign(id)
            .compose(HttpManager.rxUd()).subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    // Unlike isSign, this passes progress text to beforeNetwork for the sign
                    // request.
                    view.beforeNetwork("正在签到")
                    compositeDisposable.add(d)
                }

                override fun onNext(entity: BaseEntity) {
                    if(entity.code== 200){
                        view.signSuccess()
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

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Runs after super.detachView. clear disposes the current subscriptions but leaves the
        // container usable for later requests.
        compositeDisposable.clear()
    }
}
