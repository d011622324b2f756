/*
 * Fetches the recommended case list with a parameterless GET and hands it to the view, with
 * beforeNetwork and afterNetwork around the request. The BaseResponse subclass receives the start,
 * list-success, failure and finish callbacks. The single-entity onSuccess is empty, so results
 * reach the view only through the list overload. The subscription is tracked in
 * compositeDisposable, which detachView clears.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner

import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.contract.ArticleListContract
import com.draneria.doctor.home.entity.RecommendEntity
import com.draneria.doctor.home.model.ArticleListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class ArticleListPresenter : BaseMVPPresenter<ArticleListContract.View, ArticleListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): ArticleListContract.Model {
        return ArticleListModel()
    }

    fun getRecommend() {
        RetrofitUtils.getInstance()
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
                .get("/cms/doctor/know/listCase", mapOf())
                .compose(HttpManager.rxUd())
                .subscribe(object : BaseResponse<RecommendEntity>(RecommendEntity::class.java) {
                    // Runs when the request starts. It shows the loading state, then registers the
                    // disposable so detachView can cancel the request.
                    override fun onStartNetwork(disposable: Disposable) {
                        view.beforeNetwork()
                        compositeDisposable.add(disposable)
                    }

                    override fun onSuccess(entity: List<RecommendEntity>) {
                        view.success(entity)
                    }

                    // Left empty, so a single RecommendEntity result is not shown by this
                    // presenter.
                    override fun onSuccess(entity: RecommendEntity) {
                    }

                    // Failures pass the message to the view; afterNetwork is left to
                    // onFinishNetwork.
                    override fun onFailure(message: String) {
                        view.onFailed(message)
                    }

                    override fun onFinishNetwork() {
                        view.afterNetwork()
                    }
                })
    }

    /**
     * Clearing after super.detachView disposes the pending request, so it cannot call back into a
     * detached view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
