/*
 * Loads a paged list of prescription templates and submits template ids to an add endpoint,
 * passing the results to the view. The list request sends its query through HttpManager and parses
 * the raw response body itself, while the add request uses RetrofitUtils with a BaseResponse
 * callback. Both requests add their Disposable to one shared CompositeDisposable, and detachView
 * clears it so no callback reaches the view after it is gone.
 */
package com.draneria.doctor.home.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.onError
import com.draneria.doctor.home.contract.TemplateLibContract
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.model.TemplateLibModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class TemplateLibPresenter :
    BaseMVPPresenter<TemplateLibContract.View, TemplateLibContract.Model>() {
    override fun createModel(): TemplateLibContract.Model = TemplateLibModel()

    /**
     * Shared by both requests and cleared in detachView; clear() disposes the held subscriptions
     * but keeps the container usable for later calls.
     */
    private val compositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun templateList(page: Int, name: String? = null, type: Int = 1) {
        RetrofitUtils.getInstance()
        val observer: Observer<ResponseBody> = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The body can be read only once, so it is read here and parsed with the
                // TypeToken's type to keep the generic arguments for the cast. If data or list is
                // null the view gets nothing, but onComplete still follows.
                val data = JSONObject.parseObject(t.string(), TemplateLibEntityTypeToken().type) as BaseListEntity<TemplateListEntity>
                data.data?.list?.let {
                    view.success(it)
                }
            }

            // RxJava never calls onComplete after onError, so afterNetwork is reached only on
            // success.
            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        }
        // The page size is fixed at 10 here. For example, page 2, name null and type 1 leave
        // limit=10, page=2 and type=1 in typeMapOf.
        val mutableMapOf = mutableMapOf(
            "limit" to 10,
            "page" to page,
            "name" to name,
            "type" to type
        )
        // Only non-null values are sent as query parameters
        val typeMapOf = mutableMapOf<String, Any>()
        // map is run only for its side effect of filling typeMapOf, and the list it returns is
        // dropped.
        mutableMapOf.map { entry ->
            entry.value?.let { typeMapOf[entry.key] = it }
        }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/pres/template/list", typeMapOf).compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    fun addTemplate(ids: String) {
        RetrofitUtils.getInstance()
            .post(
                "/hospital/doctor/pres/template/addSysTemp",
                object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                    override fun onStartNetwork(disposable: Disposable) {
                        // Shows the progress text before the request runs.
                        view.beforeNetwork("正在提交")
                        compositeDisposable.add(disposable)
                    }

                    // The typed onSuccess overloads do nothing; the result is handled in the
                    // String overload.
                    override fun onSuccess(entity: BaseEntity) {

                    }

                    override fun onSuccess(list: MutableList<BaseEntity>) {

                    }

                    // The base handling runs first; after that, only code 200 notifies the view,
                    // and any other code produces no view call here.
                    override fun onSuccess(json: String) {
                        super.onSuccess(json)
                        JSONObject.parseObject(json, BaseEntity::class.java).let { entity ->
                            if (entity.code == 200) {
                                view.addSuccess()
                            }
                        }
                    }

                    override fun onFailure(message: String) {
                        view.onFailed(message)
                    }

                    override fun onFinishNetwork() {
                        view.afterNetwork()
                    }
                }, false
            ) {
                // The ids are sent as one string field, in whatever joined form the caller builds.
                put("ids", ids)
            }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}

/**
 * Subclassing TypeToken keeps the generic type at runtime, which a class literal would lose
 * through erasure.
 */
private class TemplateLibEntityTypeToken :
    TypeToken<BaseListEntity<TemplateListEntity>>()
