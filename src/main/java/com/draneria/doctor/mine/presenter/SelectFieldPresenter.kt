/*
 * Loads the fields of expertise for one department and hands the list to the view. The request
 * goes through a Retrofit service from HttpManager. Its BaseResponse shares this presenter's
 * CompositeDisposable, which detachView clears, so answers arriving after the view is gone are not
 * delivered.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.ApiService
import com.draneria.doctor.mine.contract.SelectFieldContract
import com.draneria.doctor.mine.entity.FieldEntity
import com.draneria.doctor.mine.model.SelectFieldModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SelectFieldPresenter : BaseMVPPresenter<SelectFieldContract.View, SelectFieldContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectFieldContract.Model {
        return SelectFieldModel()
    }

    /**
     * The diseases linked to the department, offered as fields of expertise.
     */
    fun getField(deptId: String) {
        // A Retrofit service instance is requested on every call.
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
            .fieldList(deptId)
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<FieldEntity>(FieldEntity::class.java, view, compositeDisposable) {
                // Only the list callback reaches the view; the single-item, failure and progress
                // callbacks are empty, so errors show nothing from here.
                override fun onSuccess(entity: MutableList<FieldEntity>) {
                    view.success(entity)
                }

                override fun onSuccess(entity: FieldEntity) {}

                override fun onFailure(message: String) {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onFinishNetwork() {}
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
