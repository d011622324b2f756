/*
 * Loads the guide screen's data. listIntroCate fetches the category tabs through RetrofitUtils'
 * typed get. pageListIntro fetches one page of guides with its own observer, which parses the raw
 * body itself. Both requests register in one CompositeDisposable, and detachView clears it so
 * replies stop reaching a detached view.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.StrategyContract
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.StrategyEntity
import com.draneria.doctor.home.model.StrategyModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class StrategyPresenter : BaseMVPPresenter<StrategyContract.View, StrategyContract.Model>() {
    /**
     * Holds every pending request of this presenter. It is cleared rather than disposed, so the
     * presenter can still add requests if it is attached again.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): StrategyContract.Model = StrategyModel()

    /**
     * The guide categories, shown as tabs after the recommended one.
     */
    fun listIntroCate() {
        RetrofitUtils.getInstance().get(Api.listIntroCate, mapOf(),
            object : BaseResponse<IdAndNameEntity>(IdAndNameEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: List<IdAndNameEntity>) {
                    view.tabSuccess(entity)
                }

                override fun onFailure(message: String) {
                }
            })
    }

    /**
     * One page of the guides of category [cateId] (or the recommended ones), by name when searching.
     */
    fun pageListIntro(limit: Int, page: Int, cateId: String?, isRecommend: String, name: String? = null) {
        RetrofitUtils.getInstance().getRequest(Api.pageListIntro, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The response body can be read only once. fastjson takes the Gson TypeToken's
                // generic Type, so the list items come out as StrategyEntity objects rather than
                // plain maps.
                val entity = JSONObject.parseObject(t.string(),
                    object : TypeToken<BaseListEntity<StrategyEntity>>() {}.type) as BaseListEntity<StrategyEntity>
                // A 200 reply with no data or no list still reaches listSuccess, as an empty page.
                // Any other code passes the server's message to onFailed.
                if (entity.code == 200) view.listSuccess(entity.data?.list ?: listOf()) else view.onFailed(entity.message)
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        }) {
            put("limit", limit)
            put("page", page)
            // cateId and name may both be null: a recommended page has no category, and name is
            // set only when searching.
            put("cateId", cateId)
            put("isRecommend", isRecommend)
            put("name", name)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
