/*
 * Searches by name for a page of ten entries and shows the resulting list. The response is
 * consumed by a BaseResponse subclass built only from IdAndNameEntity. Its raw-JSON onSuccess
 * override first calls the base version and then parses the JSON itself with fastjson into
 * BaseListEntity. It passes data.list to the view only when the code is 200. Failures are shown to
 * the user through show(message) rather than through a view callback.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.contract.SelectJbDetailContract
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.model.SelectJbDetailModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SelectJbDetailPresenter :
    BaseMVPPresenter<SelectJbDetailContract.View, SelectJbDetailContract.Model>() {

    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): SelectJbDetailContract.Model = SelectJbDetailModel()


    fun search(page: Int, name: String) {
        RetrofitUtils.getInstance()
        val observer: BaseResponse<IdAndNameEntity> =
            object : BaseResponse<IdAndNameEntity>(IdAndNameEntity::class.java) {

                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onSuccess(entity: IdAndNameEntity) {

                }

                override fun onSuccess(entity: List<IdAndNameEntity>) {
                }

                override fun onSuccess(json: String) {
                    // Calls the base handling of the raw JSON before this method parses the same
                    // string again into the paged list type.
                    super.onSuccess(json)
                    val fromJson: BaseListEntity<IdAndNameEntity> = JSONObject.parseObject(
                        json,
                        object : TypeToken<BaseListEntity<IdAndNameEntity>>() {}.type
                    ) as BaseListEntity<IdAndNameEntity>
                    // Any code other than 200 returns before the view sees anything, and nothing
                    // is reported for it.
                    if (fromJson.code != 200) return
                    fromJson.let {
                        it.data?.let { d ->
                            d.list?.let { l ->
                                view.success(l)
                            }
                        }
                    }
                }

                override fun onFailure(message: String) {
                    // This is the only path that reaches the user on failure, and no view method
                    // is called.
                    show(message)
                }

                override fun onFinishNetwork() {

                }
            }
        // Example: search(1, "tooth") sends name=tooth, page=1, limit=10 in that order, because
        // LinkedHashMap keeps insertion order. An empty name is still sent, since the filter drops
        // only nulls.
        mapOf(
            "name" to name, "page" to page, "limit" to 10
        ).let {
            // only non-null values are sent as query parameters
            val params = LinkedHashMap<String, Any>()
            it.forEach { (key, value) -> value?.let { v -> params[key] = v } }
            HttpManager.getInstance()
                .instanceRetrofit(RequestApi::class.java).get("/hospital/doctor/db/disease/pageList", params)
                .compose(HttpManager.rxUd()).subscribe(observer)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Runs after super.detachView, so the base class finishes its own teardown first.
        compositeDisposable.clear()
    }
}
