/*
 * Loads template lists with a caller-chosen page size and deletes one template by id, reporting
 * each outcome to the view. The list path builds a query, drops null entries and parses the raw
 * body with a TypeToken, while the delete path uses a typed ApiHome call that returns a
 * BaseEntity. Both requests add their subscriptions to one CompositeDisposable, and detachView
 * clears it.
 */
package com.draneria.doctor.home.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.TemplateListContract
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.model.TemplateListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class TemplateListPresenter :
    BaseMVPPresenter<TemplateListContract.View, TemplateListContract.Model>() {
    override fun createModel(): TemplateListContract.Model = TemplateListModel()

    private val compositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun templateList(limit: Int, page: Int, name: String? = null, type: Int = 0) {
        RetrofitUtils.getInstance()

        val observer: Observer<ResponseBody> = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The body is read once and parsed with the token's type so that the cast keeps
                // its generic arguments. A null data or list skips the view update.
                val data = JSONObject.parseObject(t.string(), TemplateListEntityTypeToken().type) as BaseListEntity<TemplateListEntity>
                data.data?.list?.let {
                    view.success(it)
                }
            }

            // onComplete does not follow an error, so afterNetwork runs only when the request
            // succeeds.
            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        }
        // Unlike the other presenter, limit comes from the caller and type defaults to 0. For
        // example, limit 20, page 1 and name "a" keep all four keys.
        val mutableMapOf = mutableMapOf(
            "limit" to limit,
            "page" to page,
            "name" to name,
            "type" to type
        )
        // Only non-null values are sent as query parameters
        val typeMapOf = mutableMapOf<String, Any>()
        mutableMapOf.map { entry ->
            entry.value?.let { typeMapOf[entry.key] = it }
        }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/pres/template/list", typeMapOf).compose(HttpManager.rxUd())
            .subscribe(observer)
    }


    fun deleteTemplate(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .deleteTemplate(id)
            .compose(HttpManager.rxUd())
            .subscribe(object :Observer<BaseEntity>{
                override fun onSubscribe(d: Disposable) {
                    // The progress text is shown when the subscription starts, before any response
                    // arrives.
                    view.beforeNetwork("正在删除")
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // Only code 200 counts as a deletion, but the server message is shown for any
                    // code that carries one.
                    if (t.code == 200) {
                        view.deleteSuccess()
                    }
                    t.message?.let {
                        show(it)
                    }
                }

                override fun onError(e: Throwable) {
                    // The raw exception message is passed here, and it may be null.
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Runs after the base detach and disposes any request still in flight.
        compositeDisposable.clear()
    }
}

/**
 * This is a separate private token with the same generic type as the one in the other presenter
 * file.
 */
private class TemplateListEntityTypeToken :
    TypeToken<BaseListEntity<TemplateListEntity>>()
