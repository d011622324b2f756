/*
 * Fetches the doctor's group list filtered by peopleFlag and passes the parsed list to
 * view.success. Failures are ignored, and the composite is cleared when the view detaches.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.contract.PatientContract
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.model.PatientModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PatientPresenter : BaseMVPPresenter<PatientContract.View, PatientContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): PatientContract.Model {
        return PatientModel()
    }

    /**
     * peopleFlag is sent unchanged as the only query parameter. The whole list arrives in one
     * response, with no paging.
     */
    fun getGroupList(peopleFlag: String){
        RetrofitUtils.getInstance().getList("/hospital/doctor/group/getDoctorGroupList", object :
            BaseResponse<GroupListEntity>(GroupListEntity::class.java) {

            override fun onSuccess(entity: List<GroupListEntity>) {
                getView().success(entity)
            }

            override fun onFailure(message: String) {
            }

        }) {
            put("peopleFlag", peopleFlag)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
