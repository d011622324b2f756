/*
 * Serves EditQuickActivityContract views without sending any requests of its own. It creates an
 * EditQuickActivityModel and keeps a CompositeDisposable, which detachView clears after the base
 * detach runs.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.doctor.mine.contract.EditQuickActivityContract
import com.draneria.doctor.mine.model.EditQuickActivityModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EditQuickActivityPresenter :
    BaseMVPPresenter<EditQuickActivityContract.View, EditQuickActivityContract.Model>() {

    override fun createModel(): EditQuickActivityContract.Model {
        return EditQuickActivityModel()
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
