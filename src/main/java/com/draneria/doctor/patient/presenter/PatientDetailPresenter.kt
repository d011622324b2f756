/*
 * Loads one patient's detail and recent consultation records through RetrofitUtils and hands the
 * parsed results to the view. Updating the remark or the groups refreshes the detail by calling
 * patientDetail again, but only when the response code is 200. Every request's disposable goes
 * into one CompositeDisposable, which detachView clears. Failures are ignored, except in
 * changeGroup.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.contract.PatientDetailContract
import com.draneria.doctor.patient.entity.PatientEntity
import com.draneria.doctor.patient.model.PatientDetailModel
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class PatientDetailPresenter : BaseMVPPresenter<PatientDetailContract.View, PatientDetailContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): PatientDetailContract.Model {
        return PatientDetailModel()
    }

    /**
     * Sends patientId as the only request parameter and passes the parsed PatientEntity straight
     * to view.success. The remark and group updates reuse this method to refresh the screen.
     */
    fun patientDetail(patientId: String){
        RetrofitUtils.getInstance().get("/hospital/doctor/patient/getPatientDetail", object :
            BaseResponse<PatientEntity>(PatientEntity::class.java, getView(), compositeDisposable) {
            override fun onSuccess(entity: PatientEntity) {
                getView().success(entity)
            }

            override fun onFailure(message: String) {

            }

        }) {
            put("patientId", patientId)
        }
    }

    /**
     * Posts the new remark. The response arrives as raw JSON and is parsed with fastjson. A reload
     * of the detail is triggered only when the code is 200; any other code does nothing.
     */
    fun changeNode(patientId: String,remark: String){
        RetrofitUtils.getInstance().post("/hospital/doctor/patient/updateRemark", object :
            BaseResponse<BaseEntity>(BaseEntity::class.java, getView(), compositeDisposable) {

            override fun onSuccess(json: String) {
              var result = JSONObject.parseObject(json,BaseEntity::class.java)
              if (result.code == 200){
                 patientDetail(patientId)
              }
            }

            override fun onFailure(message: String) {

            }

        }) {
            put("remark", remark)
            put("patientId", patientId)
        }
    }

    /**
     * Sends groupIds as the single string it is given. This BaseResponse gets no view or
     * CompositeDisposable, so the request's disposable is added in onStartNetwork instead.
     */
    fun changeGroup(groupIds: String,patientId: String){
        RetrofitUtils.getInstance().post("/hospital/doctor/group/updatePatientGroup", object :
            BaseResponse<BaseEntity>(BaseEntity::class.java) {

            override fun onSuccess(json: String) {
                super.onSuccess(json)
                var result = JSONObject.parseObject(json,BaseEntity::class.java)
                if (result.code == 200){
                    patientDetail(patientId)
                }
            }

            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onFailure(message: String) {
                message.show()
            }

        }) {
            put("groupIds", groupIds)
            put("patientId", patientId)
        }
    }

    /**
     * Asks for page 1 with a limit of 2, so the view receives just the most recent page of two
     * records. A Gson TypeToken supplies the generic BaseListEntity<RecordEntity> type that
     * fastjson needs. A non-200 code, null data or a null list returns without calling the view.
     */
    fun patientRecord(patientId: String){
        RetrofitUtils.getInstance().getListDeal("/hospital/doctor/con/order/getPatientConRecord", object :
            BaseResponse<RecordEntity>(RecordEntity::class.java, getView(), compositeDisposable) {

            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val entity = JSONObject.parseObject(json, object :
                    TypeToken<BaseListEntity<RecordEntity>>() {}.type) as BaseListEntity<RecordEntity>
                if (entity.code != 200) return
                entity.data?.list?.let { getView().recordSuccess(it) }
            }

            override fun onFailure(message: String) {

            }

        }) {
            put("limit", 2)
            put("page", 1)
            put("patientId", patientId)
        }
    }

    /**
     * Clearing after the base detach disposes any request still running, so no callback reaches a
     * detached view. clear() leaves the composite usable if the presenter is attached again.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
