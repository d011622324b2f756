/*
 * Loads and saves the doctor's schedule. getScheduling fetches the days of one month through a
 * typed BaseResponse and passes only the list reply to the view. addScheduling posts a batch of
 * days through ApiService and drives the view's loading state itself. Both subscriptions share one
 * CompositeDisposable, which detachView clears.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.onError
import com.draneria.doctor.mine.api.Api
import com.draneria.doctor.mine.api.ApiService
import com.draneria.doctor.mine.contract.SchedulingContract
import com.draneria.doctor.mine.entity.SchedulingMonthEntity
import com.draneria.doctor.mine.model.SchedulingModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 排班表
 */
class SchedulingPresenter : BaseMVPPresenter<SchedulingContract.View, SchedulingContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SchedulingContract.Model {
        return SchedulingModel()
    }

    /**
     * The schedule of the month that holds [date] ("yyyy-MM-dd").
     */
    fun getScheduling(date: String) {
        RetrofitUtils.getInstance().get(Api.listMonth, mapOf("date" to date),
            object : BaseResponse<SchedulingMonthEntity>(SchedulingMonthEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: MutableList<SchedulingMonthEntity>) {
                    view.success(entity)
                }

                // Only the list reply is used, so a failed load sends nothing to the view.
                override fun onSuccess(entity: SchedulingMonthEntity) {}

                override fun onFailure(message: String) {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onFinishNetwork() {}
            })
    }

    /**
     * Saves the same times for every day in [params]; the view reloads the month on success.
     */
    fun addScheduling(params: List<SchedulingMonthEntity>) {
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
            .addBatchSchedule(params)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    // beforeNetwork here is matched by afterNetwork in onError or onComplete,
                    // whichever ends the stream. The loading state closes on both paths.
                    view.beforeNetwork()
                }

                // The reply arrives already parsed; only code 200 counts as saved.
                override fun onNext(t: BaseEntity) {
                    if (t.code == 200) {
                        view.addSuccess()
                    } else {
                        // A non-200 reply still completes normally, so afterNetwork comes from
                        // onComplete after this message.
                        view.onFailed(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // afterNetwork comes before onFailed here, so the loading state closes before
                    // the error is shown.
                    view.afterNetwork()
                    view.onFailed(e.onError())
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing disposes pending loads and saves, so none of their callbacks reach the detached
        // view.
        compositeDisposable.clear()
    }
}
