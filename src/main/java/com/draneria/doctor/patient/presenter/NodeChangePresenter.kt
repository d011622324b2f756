/*
 * Only creates NodeChangeModel and clears compositeDisposable on detach. Nothing in this presenter
 * issues a request.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.draneria.doctor.patient.contract.NodeChangeContract
import com.draneria.doctor.patient.model.NodeChangeModel
import com.draneria.mvp.BaseMVPPresenter

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 节点变动
 */
class NodeChangePresenter : BaseMVPPresenter<NodeChangeContract.View, NodeChangeContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): NodeChangeContract.Model {
        return NodeChangeModel()
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Nothing here adds to the container, so clearing it only removes subscriptions registered
        // elsewhere.
        compositeDisposable.clear()
    }
}
