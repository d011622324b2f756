/*
 * Presenter with no requests of its own. It creates its AuthDownloadModel and clears its
 * subscription composite when detached.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.doctor.mine.contract.AuthDownloadContract
import com.draneria.doctor.mine.model.AuthDownloadModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AuthDownloadPresenter :
    BaseMVPPresenter<AuthDownloadContract.View, AuthDownloadContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuthDownloadContract.Model {
        return AuthDownloadModel()
    }

    /**
     * Calls the base detach, then clear, which leaves the composite usable for a later attach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
