/*
 * Issues no requests. It only builds an AuthDownloadTwoModel and empties its composite of
 * subscriptions on detach.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.doctor.mine.contract.AuthDownloadTwoContract
import com.draneria.doctor.mine.model.AuthDownloadTwoModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AuthDownloadTwoPresenter :
    BaseMVPPresenter<AuthDownloadTwoContract.View, AuthDownloadTwoContract.Model>() {

    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): AuthDownloadTwoContract.Model {
        return AuthDownloadTwoModel()
    }

    /**
     * super.detachView runs first; clear then disposes held subscriptions but keeps the composite
     * reusable.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
