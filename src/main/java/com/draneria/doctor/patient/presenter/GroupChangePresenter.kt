/*
 * Fetches the doctor's group list through RetrofitUtils and forwards the list result to the view,
 * with beforeNetwork and afterNetwork around the request. Each request's Disposable goes into one
 * CompositeDisposable, and detachView clears it so pending requests stop calling into the view.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.contract.GroupChangeContract
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.model.GroupChangeModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class GroupChangePresenter : BaseMVPPresenter<GroupChangeContract.View, GroupChangeContract.Model>()  {
    /**
     * Holds every request started by getGroupList. It is cleared rather than disposed, so it can
     * still accept new requests after a detach.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupChangeContract.Model {
        return GroupChangeModel()
    }

    fun getGroupList() {
        RetrofitUtils.getInstance()
            .send(object : BaseResponse<GroupListEntity>(GroupListEntity::class.java) {
                override fun onStartNetwork(disposable: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(disposable)
                }

                override fun onFinishNetwork() {
                    view.afterNetwork()
                }

                override fun onSuccess(entity: List<GroupListEntity>) {
                    view.success(entity)
                }

                override fun onFailure(message: String) {
                    view.onFailed(message)
                }

                // The single-entity callback is left empty, so only the list callback updates the
                // view.
                override fun onSuccess(entity: GroupListEntity) {

                }

            }, "/hospital/doctor/group/getDoctorGroupList", mapOf("peopleFlag" to 1))
    }




    /**
     * Clearing after super disposes any request still in flight, so its callbacks no longer reach
     * the view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }


    }
