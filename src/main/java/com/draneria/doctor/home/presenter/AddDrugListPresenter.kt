/*
 * Fetches one page of drugs, optionally filtered, for the add-drug-list screen. getDrugList builds
 * the query from its arguments and drops null values. It sends a GET request and subscribes with a
 * plain Observer, which wraps the request between view.beforeNetwork and view.afterNetwork, or
 * reports view.onFailed on error. The raw response body is parsed into a BaseListEntity of
 * DrugListEntity, and only its list is handed to view.success. Each subscription is added to
 * compositeDisposable, which detachView clears.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError
import com.draneria.doctor.home.contract.AddDrugListContract
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.doctor.home.model.AddDrugListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class AddDrugListPresenter :
    BaseMVPPresenter<AddDrugListContract.View, AddDrugListContract.Model>() {

    private val compositeDisposable = CompositeDisposable() //解绑容器,防止内存泄露

    override fun createModel(): AddDrugListContract.Model = AddDrugListModel()

    /**
     * 获取药品列表
     * @param limit Int
     * @param page Int
     * @param disId String
     * @param classId String
     * @param deptId String
     */
    fun getDrugList(
        limit: Int,
        page: Int,
        classId: String,
        deptId: String,
        disId: String?,
        keyword: String? = null
    ) {
        RetrofitUtils.getInstance()
        // Values may be null here; the loop below copies only non-null ones into the map that is
        // sent.
        val params = mutableMapOf<String, Any?>()
        params["limit"] = limit
        params["page"] = page
        params["classId"] = classId
        params["disId"] = disId
        params["keyword"] = keyword
        // 去掉值为空的参数
        val query = mutableMapOf<String, Any>()
        // For example, if limit=10, page=1, classId="a", disId=null and keyword=null, the query
        // holds only limit, page and classId.
        params.forEach { (key, value) ->
            if (value != null) {
                query[key] = value
            }
        }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/shopstore/api/doctor/drugs/spu-list", query)
            .compose(HttpManager.rxUd()).subscribe(object : Observer<ResponseBody> {
                // Runs before the request is made, so the view shows its loading state first and
                // the subscription can be cancelled on detach.
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // string() reads the whole body. The generic type comes from a Gson TypeToken
                    // and is passed to the fastjson parser so the list items become
                    // DrugListEntity.
                    val data = JSONObject.parseObject(
                        t.string(),
                        object : TypeToken<BaseListEntity<DrugListEntity>>() {}.type
                    ) as BaseListEntity<DrugListEntity>
                    // If data or its list is null, success is not called; afterNetwork still
                    // follows through onComplete.
                    data.data?.list?.let { view.success(it) }
                }

                override fun onError(e: Throwable) {
                    // RxJava ends a stream with either onError or onComplete, never both, so
                    // afterNetwork is not called after a failure.
                    view.onFailed(e.onError())
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Called after the base detach so that any pending request is disposed once the view is
        // gone.
        compositeDisposable.clear() //解绑
    }
}
