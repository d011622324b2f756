/*
 * Loads one page of records for a status, ten per page, and passes the list to the view. It calls
 * the generic RequestApi.get with a path and a query map rather than a typed endpoint. It then
 * receives the raw ResponseBody and parses it with fastjson into BaseListEntity of
 * AuditListEntity. The Observer is built first and subscribed last. It adds its subscription to
 * compositeDisposable but makes no beforeNetwork call, so it starts no loading state.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError as errorMessage
import com.draneria.doctor.home.contract.AuditListContract
import com.draneria.doctor.home.entity.AuditListEntity
import com.draneria.doctor.home.model.AuditListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class RecordListPresenter : BaseMVPPresenter<AuditListContract.View, AuditListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): AuditListContract.Model = AuditListModel()

    fun auditList(page: Int, status: Int) {
        RetrofitUtils.getInstance()
        val observer: Observer<ResponseBody> = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The TypeToken supplies the full generic type so that data.list is typed as
                // AuditListEntity. t.string() reads the body only once.
                val fromJson:BaseListEntity<AuditListEntity> = JSONObject.parseObject(
                    t.string(),
                    object : TypeToken<BaseListEntity<AuditListEntity>>() {}.type
                ) as BaseListEntity<AuditListEntity>
                t.let {
                    // Nothing reaches the view when data or list is null, and the response code is
                    // not checked here.
                    fromJson.data?.let { ft->
                        ft.list?.let { fi -> view.success(fi) }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // errorMessage is the imported com.draneria.base.http.onError, renamed so it does
                // not clash with this override.
                view.onFailed(errorMessage(e))
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        }
        // Example: auditList(2, 1) sends limit=10, page=2, status=1. All three values are Ints, so
        // the non-null filter keeps every one of them.
        mapOf(
            "limit" to 10,
            "page" to page, "status" to status,
        ).let {
            // only non-null values are sent as query parameters
            val params = LinkedHashMap<String, Any>()
            it.forEach { (key, value) -> value?.let { v -> params[key] = v } }
            HttpManager.getInstance()
                .instanceRetrofit(RequestApi::class.java).get("/hospital/doctor/pres/presRecord", params)
                .compose(HttpManager.rxUd()).subscribe(observer)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
