/*
 * Turns doctor group-management actions (add, list, delete, reorder) into network calls and
 * forwards each outcome to the attached view. Every method builds a BaseResponse callback that
 * puts the view into its loading state when the request starts, registers the request's Disposable
 * in a shared CompositeDisposable, and calls afterNetwork when it finishes. Results reach the view
 * through a matching callback such as addSuccess or success, and failures through onFailed with
 * the message the callback receives. detachView clears the shared container, so requests still
 * running when the view goes away are disposed.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.contract.GroupManageContract
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.model.GroupManageModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class GroupManagePresenter: BaseMVPPresenter<GroupManageContract.View,
        GroupManageContract.Model>() {
    /**
     * Holds the Disposable of every request this presenter starts; it is filled in each
     * onStartNetwork and emptied in detachView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupManageContract.Model = GroupManageModel()

    /**
     * Posts a single groupName parameter, and success arrives through the single-entity onSuccess.
     * The returned entity is ignored apart from notifying the view.
     */
    fun addGroup(groupName: String) {
        RetrofitUtils.getInstance().post( "/hospital/doctor/group/addGroup",object : BaseResponse<BaseEntity>(BaseEntity::class.java){
            override fun onSuccess(entity: BaseEntity) {
                view.addSuccess()
            }
            override fun onSuccess(entity: MutableList<BaseEntity>) {

            }
            override fun onFailure(message: String) {
                view.onFailed(message)
            }

            override fun onStartNetwork(disposable: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(disposable)
            }
            override fun onFinishNetwork() {
                view.afterNetwork()
            }
        },false) {
            put("groupName",groupName)
        }
    }

    /**
     * Uses the list request, so the result arrives in the MutableList overload of onSuccess and
     * the whole list goes to view.success. peopleFlag is passed through unchanged.
     */
    fun getGroupList(peopleFlag: String) {
        RetrofitUtils.getInstance().getListRequest("/hospital/doctor/group/getDoctorGroupList", object : BaseResponse<GroupListEntity>(GroupListEntity::class.java) {
            override fun onSuccess(entity: GroupListEntity) {}

            override fun onSuccess(entity: MutableList<GroupListEntity>) {
                view.success(entity)
            }

            override fun onFailure(message: String) {
                view.onFailed(message)
            }

            override fun onStartNetwork(disposable: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(disposable)
            }

            override fun onFinishNetwork() {
                view.afterNetwork()
            }
        }) {
            put("peopleFlag",peopleFlag)
        }
    }

    fun deleteGroup(groupId: String) {
        RetrofitUtils.getInstance().post("/hospital/doctor/group/delGroup",object : BaseResponse<BaseEntity>(BaseEntity::class.java){
            override fun onSuccess(entity: BaseEntity) {
                view.deleteSuccess()
            }

            override fun onSuccess(entity: MutableList<BaseEntity>) {

            }

            override fun onFailure(message: String) {
                view.onFailed(message)
            }

            override fun onStartNetwork(disposable: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(disposable)
            }

            override fun onFinishNetwork() {
                view.afterNetwork()
            }

        },false){
            put("groupId",groupId)
        }

    }

    /**
     * Sends both ids to the sort endpoint in one request. The view only learns that the change
     * succeeded and gets no new order, so any updated ordering has to come from the view's own
     * state or a later getGroupList call.
     */
    fun changeGroup(nextId: String, preId: String) {
        RetrofitUtils.getInstance().post("/hospital/doctor/group/updateGroupSort",object : BaseResponse<BaseEntity>(BaseEntity::class.java){
            override fun onSuccess(entity: BaseEntity) {
                view.changeSuccess()
            }

            override fun onSuccess(entity: MutableList<BaseEntity>) {

            }

            override fun onFailure(message: String) {
                view.onFailed(message)
            }

            override fun onStartNetwork(disposable: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(disposable)
            }

            override fun onFinishNetwork() {
                view.afterNetwork()
            }
        },false){
            put("nextId",nextId)
            put("preId",preId)
        }

    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Using clear rather than dispose disposes pending requests but keeps the container
        // usable, so requests made after the presenter is attached again are still tracked.
        compositeDisposable.clear()
    }

}
