/*
 * Loads one page of audited prescriptions and passes the items to the view. auditList sends a GET
 * to the checkList endpoint with a fixed limit of 10 plus the given page and status. fastjson
 * parses the response using a Gson TypeToken to keep the generic type. Subscriptions are collected
 * in a CompositeDisposable that detachView clears.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError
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

class AuditListPresenter : BaseMVPPresenter<AuditListContract.View, AuditListContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuditListContract.Model {
        return AuditListModel()
    }

    /**
     * page and status are sent exactly as given. Each request asks for at most 10 items.
     */
    fun auditList(page: Int, status: Int) {
        RetrofitUtils.instance.get(
            "/hospital/doctor/pres/checkList",
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val entity: BaseListEntity<AuditListEntity> =
                        JSONObject.parseObject(t.string(), object : TypeToken<BaseListEntity<AuditListEntity>>() {}.type)
                    entity.data?.list?.let {
                        view.success(it)
                    }
                }

                override fun onError(e: Throwable) {
                    // The message comes from the onError extension imported from
                    // com.draneria.base.http.
                    view.onFailed(e.onError())
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            }
        ) {
            // The trailing lambda fills in the query parameters for this GET.
            it["limit"] = 10
            it["page"] = page
            it["status"] = status
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
