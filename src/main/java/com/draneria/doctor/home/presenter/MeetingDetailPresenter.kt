/*
 * Backs the meeting attendance calendar. Date work over the meeting's span is done by the model
 * without a request, while the sign-in records of each month come from the server. All requests
 * are tracked in compositeDisposable and disposed on detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.MeetingDetailContract
import com.draneria.doctor.home.entity.MeetingRecordEntity
import com.draneria.doctor.home.model.MeetingDetailModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MeetingDetailPresenter :
    BaseMVPPresenter<MeetingDetailContract.View, MeetingDetailContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): MeetingDetailContract.Model = MeetingDetailModel()

    /**
     * Gives the view the month to show first, then the years and months of the meeting for the
     * pickers, whose months follow the year shown.
     */
    fun currentTime(startTime: String, endTime: String) {
        // The model reports through a callback; currentTime is read only after defaultTime has
        // been called.
        model.defaultTime(startTime, endTime) { year, month -> view.defaultTime(year, month) }
        view.currentTime(model.currentTime(startTime, endTime))
    }

    /**
     * The doctor's sign-in records of meeting [id] in [month] ("yyyy-MM").
     */
    fun meetingRecord(month: String, id: String) {
        // month and id are sent as query parameters.
        RetrofitUtils.getInstance().get(Api.meetingRecord, mapOf("month" to month, "id" to id),
            object : BaseResponse<MeetingRecordEntity>(MeetingRecordEntity::class.java, view, compositeDisposable) {
                // BaseResponse is built with the element class but delivers a list, which goes to
                // the view unchanged.
                override fun onSuccess(entity: List<MeetingRecordEntity>) {
                    view.meetingRecord(entity)
                }

                // Empty, so a failed month calls nothing on the view.
                override fun onFailure(message: String) {
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
