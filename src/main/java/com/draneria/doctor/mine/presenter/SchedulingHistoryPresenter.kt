/*
 * Fetches one week of schedule history. schedulingHistory sends the week offset as a GET parameter
 * and passes the list reply to the view's success. Single-object replies, failures and the
 * request's start and finish are all ignored, so the view learns nothing when a request fails.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.Api
import com.draneria.doctor.mine.contract.SchedulingHistoryContract
import com.draneria.doctor.mine.entity.SchedulingWeekEntity
import com.draneria.doctor.mine.model.SchedulingHistoryModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 专科配置历史排班
 */
class SchedulingHistoryPresenter : BaseMVPPresenter<SchedulingHistoryContract.View, SchedulingHistoryContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SchedulingHistoryContract.Model {
        return SchedulingHistoryModel()
    }

    /**
     * The seven days, Monday first, of the week [week] weeks away from this one.
     */
    fun schedulingHistory(week: Int) {
        // With week 0, the reply is this week.
        RetrofitUtils.getInstance().get(Api.schedulingWeek, mapOf("week" to week),
            object : BaseResponse<SchedulingWeekEntity>(SchedulingWeekEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: MutableList<SchedulingWeekEntity>) {
                    view.success(entity)
                }

                override fun onSuccess(entity: SchedulingWeekEntity) {}

                override fun onFailure(message: String) {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onFinishNetwork() {}
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing disposes any pending request, so its reply cannot reach a detached view.
        compositeDisposable.clear()
    }
}
