/*
 * Fetches the list of article categories, with no query parameters, and shows it in the view. The
 * request uses the generic RequestApi.get path. A BaseResponse subclass consumes the response; it
 * is built with the entity class, the view and compositeDisposable. Among its overrides, only the
 * list form of onSuccess acts. detachView clears compositeDisposable to cancel a request still
 * pending.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.contract.SelectArticleCateContract
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.model.SelectArticleCateModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SelectArticleCatePresenter :
    BaseMVPPresenter<SelectArticleCateContract.View, SelectArticleCateContract.Model>() {

    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): SelectArticleCateContract.Model = SelectArticleCateModel()


    fun articleListCate() {
        RetrofitUtils.getInstance()
        val observer: BaseResponse<IdAndNameEntity> = object : BaseResponse<IdAndNameEntity>(
            IdAndNameEntity::class.java,
            view,
            compositeDisposable
        ) {

            // This is the only callback here that passes data to the view.
            override fun onSuccess(entity: List<IdAndNameEntity>) {
                view.success(entity)
            }

            override fun onFailure(message: String) {

            }

            override fun onSuccess(entity: IdAndNameEntity) {

            }

            override fun onStartNetwork(disposable: Disposable) {

            }

            override fun onFinishNetwork() {

            }
        }
        // The map is typed with Any? values so that nulls can be skipped. Because it is empty,
        // params also stays empty and the request carries no query string.
        mapOf<String, Any?>(
        ).let {
            // only non-null values are sent as query parameters
            val params = LinkedHashMap<String, Any>()
            it.forEach { (key, value) -> value?.let { v -> params[key] = v } }
            HttpManager.getInstance()
                .instanceRetrofit(RequestApi::class.java).get("/cms/doctor/know/listCate", params)
                .compose(HttpManager.rxUd()).subscribe(observer)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cancels the category request if it is still running when the view detaches.
        compositeDisposable.clear()
    }
}
