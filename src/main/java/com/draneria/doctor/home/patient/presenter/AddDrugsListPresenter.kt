/*
 * Creates its model and holds a CompositeDisposable, which it clears after the base detach so that
 * any subscriptions added to it end with the lifecycle owner.
 */
package com.draneria.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.doctor.home.patient.contract.AddDrugsListContract
import com.draneria.doctor.home.patient.model.AddDrugsListModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AddDrugsListPresenter :
    BaseMVPPresenter<AddDrugsListContract.View, AddDrugsListContract.Model>() {
    override fun createModel(): AddDrugsListContract.Model {
        return AddDrugsListModel()
    }

    private val compositeDisposable = CompositeDisposable()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear() disposes the held subscriptions but leaves the container usable if a view
        // attaches again.
        compositeDisposable.clear()
    }
}
