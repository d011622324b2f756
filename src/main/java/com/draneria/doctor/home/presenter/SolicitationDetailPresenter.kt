/*
 * Fetches the patients uploaded to one case solicitation through the ApiHome Retrofit interface,
 * composed with HttpManager.rxUd, and gives the list to the view. The subscription is tracked and
 * disposed on detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.SolicitationDetailContract
import com.draneria.doctor.home.entity.SolicitationDetailEntity
import com.draneria.doctor.home.model.SolicitationDetailModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SolicitationDetailPresenter :
    BaseMVPPresenter<SolicitationDetailContract.View, SolicitationDetailContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): SolicitationDetailContract.Model = SolicitationDetailModel()

    /**
     * The patients the doctor uploaded to the case solicitation [id].
     */
    fun detail(id: String) {
        // A typed Retrofit call, so no body is parsed by hand here.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).solicitationDetail(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<SolicitationDetailEntity>(SolicitationDetailEntity::class.java, view, compositeDisposable) {
                // The list arrives already parsed and is passed on as is.
                override fun onSuccess(entity: List<SolicitationDetailEntity>) {
                    view.success(entity)
                }

                // Failures call nothing on the view from this class.
                override fun onFailure(message: String) {
                }
            })
    }

    /**
     * Disposes the detail request when the view detaches.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
