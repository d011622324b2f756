/*
 * Loads one page of a patient's consultation records and hands the parsed list to the view.
 * patientRecord builds an anonymous BaseResponse observer, assembles the query map, sends a GET
 * through HttpManager's Retrofit instance, and subscribes the observer to the composed stream. The
 * response body is parsed again inside the string-based onSuccess, and only a code of 200 with a
 * non-null list reaches the view. The compositeDisposable is given to the observer and cleared
 * when the view detaches.
 */
package com.draneria.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.patient.contract.HomePatientRecordContract
import com.draneria.doctor.home.patient.model.HomePatientRecordModel
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class HomePatientRecordPresenter :
        BaseMVPPresenter<HomePatientRecordContract.View, HomePatientRecordContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): HomePatientRecordContract.Model = HomePatientRecordModel()

    fun patientRecord(page: Int, patientId: String) {
        RetrofitUtils.instance
        // The observer gets the view and the compositeDisposable through its constructor; only the
        // JSON-string onSuccess override carries logic, and the other overrides are left with
        // empty bodies.
        val observer = object : BaseResponse<RecordEntity>(
                RecordEntity::class.java, this.view, compositeDisposable
        ) {
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                // An anonymous TypeToken subclass keeps the generic argument
                // BaseListEntity<RecordEntity> at runtime, so the parser can build list items as
                // RecordEntity instead of untyped maps.
                val typeToken = object :
                    TypeToken<BaseListEntity<RecordEntity>>() {}.type
                val entity = JSONObject.parseObject(json, typeToken) as BaseListEntity<RecordEntity>
                // Any other code ends the callback silently, and the view gets neither success nor
                // an error call.
                if (entity.code != 200) return
                // A null data or a null list also skips the view, so an empty response leaves the
                // view as it was.
                entity.data?.list?.let {
                    this@HomePatientRecordPresenter.view.success(it)
                }
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: RecordEntity) {
            }

            override fun onSuccess(entity: List<RecordEntity>) {
            }
        }
        // The page size is fixed at 10; for example, page=2 and patientId="p1" give the query
        // {limit=10, page=2, patientId=p1}.
        val params = mapOf<String, Any?>("limit" to 10, "page" to page, "patientId" to patientId)
        // null values are left out of the query
        val query = mutableMapOf<String, Any>()
        params.forEach { (key, value) -> if (value != null) query[key] = value }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/con/order/getPatientConRecord", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear() disposes everything held in the composite, and the composite stays usable if the
        // presenter is attached again.
        compositeDisposable.clear()
    }
}
