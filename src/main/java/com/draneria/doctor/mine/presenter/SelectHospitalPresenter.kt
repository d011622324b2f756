/*
 * Passes the three area codes, the name filter and the paging values straight to the model, then
 * forwards the hospital list of the answer to the view. The BaseResponse shares this presenter's
 * CompositeDisposable, which detachView clears so that a late answer does not reach a detached
 * view.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.SelectHospitalContract
import com.draneria.doctor.mine.entity.HospitalEntity
import com.draneria.doctor.mine.model.SelectHospitalModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SelectHospitalPresenter : BaseMVPPresenter<SelectHospitalContract.View, SelectHospitalContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectHospitalContract.Model {
        return SelectHospitalModel()
    }

    /**
     * One page of the hospitals of the area whose name holds the search text; the view gets the
     * page's id and name pairs.
     */
    fun getHospitalList(pcode: String?, ccode: String?, acode: String?, name: String?, limit: Int, page: Int) {
        // Every filter argument may be null and is handed on unchanged; limit and page are not
        // checked here.
        model.getHospitalList(pcode, ccode, acode, name, limit, page,
            object : BaseResponse<HospitalEntity>(HospitalEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: HospitalEntity) {
                    // A null list becomes an empty one, so the view always gets a list, even for a
                    // page with no hospitals.
                    view.success(entity.list ?: mutableListOf())
                }

                override fun onSuccess(entity: List<HospitalEntity>) {}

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
