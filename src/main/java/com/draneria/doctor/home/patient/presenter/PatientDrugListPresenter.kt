/*
 * Loads one page of drugs for a patient, from one of two endpoints chosen by getDrugList's type
 * flag. skuList and skuCommonList differ only in their request path. Each builds a plain RxJava
 * Observer: subscribing calls view.beforeNetwork and stores the Disposable in compositeDisposable,
 * onNext parses the raw ResponseBody into a list for view.success, onError reports to
 * view.onFailed, and onComplete calls view.afterNetwork. detachView clears the composite, which
 * disposes any request still in flight.
 */
package com.draneria.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError as errorMessage
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.doctor.home.patient.contract.PatientDrugListContract
import com.draneria.doctor.home.patient.model.PatientDrugListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class PatientDrugListPresenter :
    BaseMVPPresenter<PatientDrugListContract.View, PatientDrugListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): PatientDrugListContract.Model = PatientDrugListModel()

    /**
     * 获取常用药学，非常用药品
     * */
    fun getDrugList(
        type: Int = 1, // 1-非常用药品，2-常用药品
        limit: Int,
        page: Int,
        keyword: String,
        patientId: String
    ) {
        // Only type 2 selects the common-drug endpoint; 1 (the default) and any other value, such
        // as 3, go to skuList.
        if (type == 2) {
            skuCommonList(limit, page, keyword, patientId)
        }else{
            skuList(limit, page, keyword, patientId)
        }
    }

    private fun skuList(limit: Int, page: Int, keyword: String, patientId: String) {
        RetrofitUtils.instance
        val observer = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                // The view is told before the Disposable is stored, so the loading state starts as
                // soon as the subscription exists.
                this@PatientDrugListPresenter.view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val typeToken = object :
                    TypeToken<BaseListEntity<DrugListEntity>>() {}.type
                // ResponseBody.string() reads and consumes the body, so it can be read only once
                // per response.
                val entity = JSONObject.parseObject(t.string(), typeToken) as BaseListEntity<DrugListEntity>
                // No response code is checked here, so any non-null list, including an empty one,
                // is passed to view.success.
                entity.data?.list?.let {
                    this@PatientDrugListPresenter.view.success(it)
                }
            }

            // By the RxJava contract a stream ends with either onError or onComplete, so
            // afterNetwork is not called on the error path.
            override fun onError(e: Throwable) {
                this@PatientDrugListPresenter.view.onFailed(errorMessage(e))
            }

            override fun onComplete() {
                this@PatientDrugListPresenter.view.afterNetwork()
            }
        }
        // keyword is always sent, even when empty, while the patient id is sent under the key
        // userId and only when non-empty; for example, limit=20, page=1, keyword="", patientId=""
        // give {limit=20, page=1, keyword=}.
        val params = mutableMapOf<String, Any?>("limit" to limit, "page" to page, "keyword" to keyword)
        if (patientId.isNotEmpty()) {
            params["userId"] = patientId
        }
        // null values are left out of the query
        val query = mutableMapOf<String, Any>()
        params.forEach { (key, value) -> if (value != null) query[key] = value }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/shopstore/api/doctor/drugs/pres/sku-list", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * Follows the same flow as skuList, using the same observer callbacks and query rules, but
     * sends the request to the sku-used-list path.
     */
    private fun skuCommonList(limit: Int, page: Int, keyword: String, patientId: String) {
        RetrofitUtils.instance
        val observer = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                this@PatientDrugListPresenter.view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val typeToken = object :
                    TypeToken<BaseListEntity<DrugListEntity>>() {}.type
                val entity = JSONObject.parseObject(t.string(), typeToken) as BaseListEntity<DrugListEntity>
                entity.data?.list?.let {
                    this@PatientDrugListPresenter.view.success(it)
                }
            }

            override fun onError(e: Throwable) {
                this@PatientDrugListPresenter.view.onFailed(errorMessage(e))
            }

            override fun onComplete() {
                this@PatientDrugListPresenter.view.afterNetwork()
            }
        }
        val params = mutableMapOf<String, Any?>("limit" to limit, "page" to page, "keyword" to keyword)
        // An empty patientId leaves userId out of the query entirely rather than sending an empty
        // value.
        if (patientId.isNotEmpty()) {
            params["userId"] = patientId
        }
        // null values are left out of the query
        val query = mutableMapOf<String, Any>()
        params.forEach { (key, value) -> if (value != null) query[key] = value }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/shopstore/api/doctor/drugs/pres/sku-used-list", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * The view is detached in super first, and clearing then disposes pending subscriptions from
     * both endpoints, so no later callback reaches the view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
