/*
 * Loads one page of the user's non-draft articles and deletes articles, sending the results to the
 * contract's view. getMineArticle sends a GET with limit, page, isDraft set to 0 and the caller's
 * isReview, parses the raw body with fastjson, and passes the article list to view.success.
 * deleteArticle calls ApiHome and reports only a successful delete. The list request's Disposable
 * goes into compositeDisposable, which is also handed to the delete callback and is cleared in
 * detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.ArticleMineContract
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.model.ArticleMineModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

class ArticleMinePresenter : BaseMVPPresenter<ArticleMineContract.View, ArticleMineContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): ArticleMineContract.Model {
        return ArticleMineModel()
    }

    /**
     * This request differs from ArticleDraftPresenter's only in isDraft 0 and the added isReview,
     * which is passed through unchanged; limit and page are also sent as given.
     */
    fun getMineArticle(limit: Int, page: Int, isReview: Int) {
        RetrofitUtils.getInstance()
        val observable = HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
                .get("/cms/doctor/know/pageList", mapOf("limit" to limit, "page" to page, "isDraft" to 0, "isReview" to isReview))
                .compose(HttpManager.rxUd())
        // Keeps the generic type at runtime, so fastjson fills the list with ArticleEntity objects
        // instead of generic JSON objects.
        val type = object : TypeToken<BaseListEntity<ArticleEntity>>(){}.type
        observable.subscribe(object: Observer<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The body is consumed by string() and can be read once. A null data or list skips
                // view.success, leaving the view with only afterNetwork from onComplete.
                val obj = JSONObject.parseObject(t.string(), type) as BaseListEntity<ArticleEntity>
                obj.data?.list?.run {
                    view.success(this)
                }
            }

            // The error path reports the message from onError() and does not call afterNetwork
            // itself.
            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        })
    }
    fun deleteArticle(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
                .deleteArticle(id)
                .compose(HttpManager.rxUd())
                .subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                    // Only success is forwarded; the empty overrides below mean that failure,
                    // start and finish produce no view call here.
                    override fun onSuccess(entity: BaseEntity) {
                        view.deleteSuccess()
                    }

                    override fun onFailure(message: String) {
                    }

                    override fun onFinishNetwork() {
                    }

                    override fun onStartNetwork(disposable: Disposable) {
                    }

                    override fun onSuccess(entity: List<BaseEntity>) {
                    }
                })
    }

    /**
     * Clearing after the base detach disposes every tracked subscription, so late responses are
     * dropped instead of calling a detached view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
