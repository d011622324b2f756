/*
 * Loads one meeting's detail by id through BaseResponse and passes the parsed entity to the view.
 * onFailure is empty, so a failed load calls nothing on the view from this class. The request is
 * disposed on detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.MeetingDetailContentContract
import com.draneria.doctor.home.entity.MeetingDetailContentEntity
import com.draneria.doctor.home.model.MeetingDetailContentModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MeetingDetailContentPresenter :
    BaseMVPPresenter<MeetingDetailContentContract.View, MeetingDetailContentContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): MeetingDetailContentContract.Model = MeetingDetailContentModel()

    fun detail(id: String) {
        // The id is sent as a query parameter in the map.
        RetrofitUtils.getInstance().get(Api.meetingDetail, mapOf("id" to id),
            object : BaseResponse<MeetingDetailContentEntity>(MeetingDetailContentEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: MeetingDetailContentEntity) {
                    view.success(entity)
                }

                override fun onFailure(message: String) {
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposes the detail request if the screen closes first.
        compositeDisposable.clear()
    }
}
