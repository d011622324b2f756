/*
 * Reads and edits the doctor's prices. priceGet fetches a PriceServiceEntity and passes it to
 * view.success. priceSet posts the entity's fields, and when the response code is 200 it calls
 * priceGet again, so the view shows the server's values rather than the ones it sent. Both calls
 * pass the view and compositeDisposable to BaseResponse, and detachView clears that container.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.DiagnosisServiceContract
import com.draneria.doctor.mine.entity.PriceServiceEntity
import com.draneria.doctor.mine.model.DiagnosisServiceModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class DiagnosisServicePresenter :
    BaseMVPPresenter<DiagnosisServiceContract.View, DiagnosisServiceContract.Model>() {

    override fun createModel(): DiagnosisServiceContract.Model {
        return DiagnosisServiceModel()
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    /**
     * priceGet also serves as the refresh step after a successful priceSet, so view.success runs
     * after each edit that returns code 200.
     */
    fun priceGet() {
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/doctorinfo/getDoctorPrice", mutableMapOf<String, Any>())
            .compose(HttpManager.rxUd())
            .subscribe(object :
                BaseResponse<PriceServiceEntity>(
                    PriceServiceEntity::class.java,
                    view,
                    compositeDisposable
                ) {
                override fun onSuccess(entity: PriceServiceEntity) {
                    view.success(entity)
                }

                override fun onFailure(message: String) {}

                override fun onFinishNetwork() {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onSuccess(entity: List<PriceServiceEntity>) {}
            })
    }

    fun priceSet(priceServiceEntity: PriceServiceEntity) {
        RetrofitUtils.getInstance().post("/hospital/doctor/doctorinfo/editDoctorPrice",
            baseResponse = object :
                BaseResponse<PriceServiceEntity>(
                    PriceServiceEntity::class.java,
                    view,
                    compositeDisposable
                ) {
                // The parsed entity is not passed on. The view is updated only by the reload in
                // onSuccess(json).
                override fun onSuccess(entity: PriceServiceEntity) {
                }

                override fun onFailure(message: String) {}

                override fun onFinishNetwork() {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onSuccess(entity: List<PriceServiceEntity>) {}

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    // Code 200 triggers a fresh GET. Any other code leaves the view with its
                    // current values.
                    if (JSONObject.parseObject(json, BaseEntity::class.java).code == 200) {
                        priceGet()
                    }
                }
            }, progressDialog = true) {
            // The body is built from the entity via dataToMap.
            this.putAll(priceServiceEntity.dataToMap())
        }

    }
}
