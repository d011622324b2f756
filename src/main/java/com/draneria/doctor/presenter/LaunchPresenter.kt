/*
 * Fetches the launch banner images for the view. getLaunchImg sends the type to the banner list
 * endpoint and passes the returned list to the view's launchImg. Each request's subscription goes
 * into one shared CompositeDisposable, which detachView clears once the view goes away.
 */
package com.draneria.doctor.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.contract.LaunchContract
import com.draneria.doctor.entity.LaunchEntity
import com.draneria.doctor.model.LaunchModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class LaunchPresenter : BaseMVPPresenter<LaunchContract.View, LaunchContract.Model>() {

    /**
     * Passed into each BaseResponse so that every request this presenter starts can be cancelled
     * together in detachView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): LaunchContract.Model {
        return LaunchModel()
    }

    fun getLaunchImg(type: Int) {
        val observable = object : BaseResponse<LaunchEntity>(LaunchEntity::class.java, view, compositeDisposable) {
            override fun onFailure(message: String) {

            }

            override fun onSuccess(entity: LaunchEntity) {
            }

            // Only the list callback reaches the view, so the banners are delivered as a list of
            // LaunchEntity.
            override fun onSuccess(entity: MutableList<LaunchEntity>) {
                view.launchImg(entity)
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onFinishNetwork() {
            }

        }
        mapOf("type" to type).request("/shopstore/doctor/banner/list", observable)
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // usable for later requests.
        compositeDisposable.clear()
    }

}
