/*
 * Loads the doctor's common drug list one page at a time, adds a drug by SKU and deletes one by
 * id, reporting each outcome to the view. The list goes through the generic GET helper and its raw
 * body is parsed here. The add uses the generic POST helper and the delete uses a typed ApiHome
 * call, and both hand their results to BaseResponse subclasses. All three share one
 * CompositeDisposable, which detachView clears.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.CommonDrugsContract
import com.draneria.doctor.home.entity.DrugCommonEntity
import com.draneria.doctor.home.model.CommonDrugsModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

/**
 * 常用药: the doctor's common drug list, adding a drug to it and removing one.
 */
class CommonDrugsPresenter :
    BaseMVPPresenter<CommonDrugsContract.View, CommonDrugsContract.Model>() {

    /**
     * Holds the list request's subscription, added in onSubscribe, and is passed to both
     * BaseResponse observers.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): CommonDrugsContract.Model = CommonDrugsModel()

    fun drugList(limit: Int, page: Int, keyword: String?) {
        RetrofitUtils.instance.get(Api.drugsCommonList, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                // The Disposable is kept so that detachView can cancel a request that is still
                // running.
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // Gson's TypeToken only supplies the full generic type
                // BaseListEntity<DrugCommonEntity>, and fastjson does the parsing.
                val entity: BaseListEntity<DrugCommonEntity> = JSONObject.parseObject(
                    t.string(), object : TypeToken<BaseListEntity<DrugCommonEntity>>() {}.type
                )
                // Code 200 with a null data or list calls neither success nor onFailed. Any other
                // code passes the server's message to onFailed.
                if (entity.code == 200) entity.data?.list?.let { view.success(it) } else view.onFailed(entity.message)
            }

            // RxJava ends a stream with either onError or onComplete, so afterNetwork is not
            // reached when the request fails.
            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        }) {
            it["limit"] = limit
            it["page"] = page
            it["keyword"] = keyword
        }
    }

    fun addDrug(skuId: String) {
        RetrofitUtils.instance.post(
            Api.addCommonDrug,
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                    view.addSuccess()
                }

                override fun onFailure(message: String) {}
            }, false
        ) {
            put("skuId", skuId)
        }
    }

    fun deleteDrug(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .deleteDrug(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                    view.deleteSuccess()
                }

                override fun onFailure(message: String) {}
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // super runs first. Then clear disposes every held subscription and leaves the container
        // usable for a later attach.
        compositeDisposable.clear()
    }
}
