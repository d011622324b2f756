/*
 * Loads three things for choosing patients by group: the patient id list, the doctor's group list
 * and a page of one group's patients. The first two go through BaseResponse callbacks. getPatient
 * instead subscribes a plain Observer to the raw ResponseBody and parses it itself. All three add
 * their Disposable to one CompositeDisposable, which detachView clears.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.contract.GroupChooseContract
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.model.GroupChooseModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

class GroupChoosePresenter : BaseMVPPresenter<GroupChooseContract.View, GroupChooseContract.Model>()  {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupChooseContract.Model {
        return GroupChooseModel()
    }

    /**
     * Passes view and compositeDisposable to the BaseResponse constructor and leaves the start,
     * finish and failure overrides empty. Among these overrides, only a list result reaches the
     * view, through patientAllList. The empty map sends no parameters.
     */
    fun patientAllList() {
        RetrofitUtils.getInstance()
            .send(object : BaseResponse<GroupPatientEntity>(GroupPatientEntity::class.java, view, compositeDisposable){
                override fun onSuccess(entity: List<GroupPatientEntity>) {
                    view.patientAllList(entity)
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: GroupPatientEntity) {
                }
            }, "/hospital/doctor/group/getGroupPatientIdList",
                mapOf()
            )

    }

    /**
     * Uses the same endpoint and peopleFlag value as GroupChangePresenter, but the list goes to
     * view.getGroupList.
     */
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
                    view.getGroupList(entity)
                }



                override fun onFailure(message: String) {
                    view.onFailed(message)
                }

                override fun onSuccess(entity: GroupListEntity) {

                }

            }, "/hospital/doctor/group/getDoctorGroupList", mapOf("peopleFlag" to 1))
    }

    /**
     * groupId defaults to null and goes into the parameter map as is, next to a fixed limit of 10.
     */
    private fun getPatient(groupId:String?=null){
        RetrofitUtils.getInstance()
            .send(object :Observer<ResponseBody>{
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // The body string can only be read once. The anonymous TypeToken subclass
                    // keeps the full generic type BaseListEntity<GroupPatientEntity>, so fastjson
                    // can build the nested list.
                    val entity=JSONObject.parseObject<BaseListEntity<GroupPatientEntity>>(t.string(),object :TypeToken<BaseListEntity<GroupPatientEntity>>(){}.type)
                    // Only code 200 with non-null data and list reaches getGroupPatient. Any other
                    // code produces no view call from onNext.
                    if (entity.code==200){
                        entity.data?.list?.let { view.getGroupPatient(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    // The Throwable is dropped and a fixed message is shown instead.
                    view.onFailed("加载失败")
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            }, "/hospital/doctor/group/getGroupPatientList", mapOf("limit" to 10,"groupId" to groupId))
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
