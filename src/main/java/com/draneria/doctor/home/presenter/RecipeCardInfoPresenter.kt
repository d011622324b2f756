/*
 * Fetches the record for one id and passes its data to the view when the server answers with code
 * 200 and the data is non-null. The request goes through HttpManager with the rxUd transformer. An
 * inline Observer surrounds the request with beforeNetwork and afterNetwork and reports errors
 * through onFailed. The subscription is kept in compositeDisposable so that detachView can cancel
 * it.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity2
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.RecipeCardInfoContract
import com.draneria.doctor.home.entity.RecipeCardInfoEntity
import com.draneria.doctor.home.model.RecipeCardInfoModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class RecipeCardInfoPresenter : BaseMVPPresenter<RecipeCardInfoContract.View, RecipeCardInfoContract.Model>() {

    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): RecipeCardInfoContract.Model = RecipeCardInfoModel()

    /**
     * 获取处方信息
     */
    fun recipeCardInfo(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).recipeCardInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<RecipeCardInfoEntity>> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<RecipeCardInfoEntity>) {
                    if (t.code == 200) {
                        // A 200 response with null data is dropped silently, and neither success
                        // nor onFailed is called.
                        t.data?.let { view.success(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposing here stops a late response from reaching a view that is already detached.
        compositeDisposable.clear()
    }
}
