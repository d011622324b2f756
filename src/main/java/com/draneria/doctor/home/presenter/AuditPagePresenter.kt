/*
 * Connects the audit page's View to an AuditPageModel created in createModel. On detach it calls
 * the base detachView first and then clears its own CompositeDisposable.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.doctor.home.contract.AuditPageContract
import com.draneria.doctor.home.model.AuditPageModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AuditPagePresenter :
    BaseMVPPresenter<AuditPageContract.View, AuditPageContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuditPageContract.Model {
        return AuditPageModel()
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
