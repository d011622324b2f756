/*
 * Loads one page of draft articles and deletes articles, sending the results to the contract's
 * view. getMineArticle sends a GET with limit, page and isDraft set to 1, parses the raw body
 * itself with fastjson, and passes the article list to view.success. deleteArticle calls ApiHome
 * and reports only a successful delete, through view.deleteSuccess. The list request's Disposable
 * is added to compositeDisposable, which is also handed to the delete callback and is cleared in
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
import com.draneria.doctor.home.contract.ArticleDraftContract
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.model.ArticleDraftModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

class ArticleDraftPresenter : BaseMVPPresenter<ArticleDraftContract.View, ArticleDraftContract.Model>() {
    /**
     * Tracks request subscriptions; detachView calls clear rather than dispose, so the container
     * can still accept new subscriptions if the view attaches again.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): ArticleDraftContract.Model {
        return ArticleDraftModel()
    }

    fun getMineArticle(limit: Int, page: Int) {
        RetrofitUtils.getInstance()
        val observable = HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
                .get("/cms/doctor/know/pageList", mapOf("limit" to limit, "page" to page, "isDraft" to 1))
                .compose(HttpManager.rxUd())
        // The anonymous TypeToken subclass keeps the full generic type, so the parser builds
        // ArticleEntity items inside the list rather than generic JSON objects.
        val type = object : TypeToken<BaseListEntity<ArticleEntity>>(){}.type
        observable.subscribe(object: Observer<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // string() reads and consumes the body, so it can be read only once. If data or
                // list is null, view.success is skipped, and the view only sees afterNetwork from
                // onComplete.
                val obj = JSONObject.parseObject(t.string(), type) as BaseListEntity<ArticleEntity>
                obj.data?.list?.run {
                    view.success(this)
                }
            }

            // On error the view gets the message produced by onError(); afterNetwork is reached
            // only through onComplete, not from this path.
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
                    // Only this callback reaches the view; the failure, start and finish overrides
                    // are empty, so a failed delete produces no view call from this class.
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
     * Clearing after super.detachView disposes every tracked subscription, so responses that
     * arrive later no longer call into the view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
