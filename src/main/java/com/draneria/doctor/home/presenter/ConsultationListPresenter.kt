/*
 * Loads one page of consultation orders for a tab, parsing the raw body and passing either the
 * list or the server's message to the view. The subscription is tracked in compositeDisposable and
 * disposed on detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.ConsultationListContract
import com.draneria.doctor.home.entity.ConsultationEntity
import com.draneria.doctor.home.model.ConsultationListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

/**
 * Presenter for one tab of the consultation list.
 */
class ConsultationListPresenter :
    BaseMVPPresenter<ConsultationListContract.View, ConsultationListContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): ConsultationListContract.Model {
        return ConsultationListModel()
    }

    /**
     * 问诊列表
     *
     * @param status 订单状态，为空时查全部
     */
    fun list(limit: Int, page: Int, status: Int? = null) {
        // No beforeNetwork is sent here; afterNetwork fires on completion.
        RetrofitUtils.instance.get(
            Api.orderList,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val entity: BaseListEntity<ConsultationEntity> =
                        JSONObject.parseObject(t.string(), object : TypeToken<BaseListEntity<ConsultationEntity>>() {}.type)
                    // Only code 200 counts as success; a missing list becomes an empty mutable
                    // list, so the view still gets success.
                    if (entity.code == 200) {
                        view.success(entity.data?.list ?: mutableListOf())
                    } else {
                        view.onFailed(entity.message)
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.onError())
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            }
        ) {
            it["limit"] = limit
            it["page"] = page
            // status is left out of the query when null, so list(10, 1) sends only limit and page
            // and asks for every status.
            status?.let { s -> it["status"] = s }
        }
    }

    /**
     * Disposes in-flight requests when the view detaches.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
