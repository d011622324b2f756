/*
 * Fetches one dictionary group from the server and hands the returned list to the view, with
 * loading callbacks around the request. getPosition builds an observer, drops null query values
 * and subscribes through HttpManager's transformer. The observer's onStartNetwork stores each
 * subscription's disposable in the shared set, and detachView clears that set once the view leaves
 * its lifecycle.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.SelectPositionContract
import com.draneria.doctor.mine.model.SelectPositionModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SelectPositionPresenter : BaseMVPPresenter<SelectPositionContract.View, SelectPositionContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectPositionContract.Model {
        return SelectPositionModel()
    }

    fun getPosition() {
        RetrofitUtils.getInstance()
        // This observer gets neither the view nor the disposable set, so every view callback and
        // the disposable registration are wired up by hand below. Only the list form of onSuccess
        // reaches the view.
        val observer = object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java) {
            override fun onSuccess(entity: DictionaryEntity) {}

            override fun onSuccess(entity: List<DictionaryEntity>) {
                view.success(entity)
            }

            override fun onFailure(message: String) {
                view.onFailed(message)
            }

            override fun onStartNetwork(disposable: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(disposable)
            }

            override fun onFinishNetwork() {
                view.afterNetwork()
            }
        }

        val map = mutableMapOf<String, Any?>()
        map["group"] = "yszc"

        // Only non-null values are sent as query params
        val params = mutableMapOf<String, Any>()
        map.map { entry -> entry.value?.let { params[entry.key] = it } }

        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/system/m/dictionary/group", params)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing disposes every subscription added in onStartNetwork, so a request still running
        // at detach delivers no further callbacks.
        compositeDisposable.clear()
    }

}
