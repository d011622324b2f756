/*
 * Loads and updates patient data over HTTP through RetrofitUtils and pushes the results to the
 * view. getApiConCardDetail fetches card details for an order and hands them to view.success.
 * changeGroup and changeNode post an update and, when the response code is 200, call
 * getApiConCardDetail again so the view shows fresh data. patientRecord fetches the first page of
 * records and passes the list to view.recordSuccess. All requests share one CompositeDisposable,
 * which detachView clears after the base detach.
 */
package com.draneria.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.entity.HomePatientInfoEntity
import com.draneria.doctor.home.patient.contract.HomePatientInfoContract
import com.draneria.doctor.home.patient.model.HomePatientInfoModel
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class HomePatientInfoPresenter :
    BaseMVPPresenter<HomePatientInfoContract.View, HomePatientInfoContract.Model>() {
    override fun createModel(): HomePatientInfoContract.Model {
        return HomePatientInfoModel()
    }

    /**
     * Tracks request subscriptions. changeGroup adds its disposable in onStartNetwork, while the
     * other requests hand this container to BaseResponse.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * 接口获取订单信息
     */
    fun getApiConCardDetail(orderId: String) {
        // orderId is the only query parameter.
        val params = LinkedHashMap<String, Any>().apply {
            this["orderId"] = orderId
        }
        // Only the single-entity onSuccess reaches the view; the failure and network start and
        // finish hooks do nothing here.
        RetrofitUtils.instance.get(url = "/hospital/doctor/con/order/getApiConCardDetail", params = params, response = object :
            BaseResponse<HomePatientInfoEntity>(HomePatientInfoEntity::class.java, view, compositeDisposable) {
            override fun onFailure(message: String) {

            }

            override fun onStartNetwork(disposable : Disposable) {

            }

            override fun onFinishNetwork() {

            }

            override fun onSuccess(entity : HomePatientInfoEntity) {
                view.success(entity)
            }

            override fun onSuccess(entity : List<HomePatientInfoEntity>) {
            }

        })
    }

    /**
     * 更改分组
     */
    fun changeGroup(groupIds: String, patientId: String, orderId: String) {
        RetrofitUtils.instance.post(
            url = "/hospital/doctor/group/updatePatientGroup", response = object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onFailure(message: String) {
                    // The failure message is shown through the show extension.
                    message.show()
                }

                override fun onStartNetwork(disposable : Disposable) {
                    compositeDisposable.add(disposable)
                }

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    // The raw JSON is parsed with fastjson. Only code 200 reloads the card details
                    // for orderId; any other code leaves the view unchanged.
                    val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (entity.code == 200) {
                        getApiConCardDetail(orderId)
                    }
                }

                override fun onFinishNetwork() {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }
            }, false, map = {
                this["groupIds"] = groupIds
                this["patientId"] = patientId
            })
    }

    /**
     * 修改备注
     */
    fun changeNode(patientId: String, remark: String, orderId: String) {
        RetrofitUtils.instance.post(
            url = "/hospital/doctor/patient/updateRemark", response = object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onFailure(message: String) {
                }

                override fun onStartNetwork(disposable : Disposable) {
                }

                override fun onSuccess(json: String) {
                    // Code 200 reloads the card for orderId, so the new remark appears once the
                    // reload succeeds; other codes change nothing.
                    val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (entity.code == 200) {
                        getApiConCardDetail(orderId)
                    }
                }

                override fun onFinishNetwork() {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }
            }, false, map = {
                this["remark"] = remark
                this["patientId"] = patientId
            })
    }


    /**
     * 病例记录
     */
    fun patientRecord(patientId: String) {
        // The query fixes page to 1 and limit to 2, so no later page is requested from here.
        val params = LinkedHashMap<String, Any>().apply {
            this["limit"] = 2
            this["page"] = 1
            this["patientId"] = patientId
        }
        RetrofitUtils.instance.get(url = "/hospital/doctor/con/order/getPatientConRecord",
            params = params,
            response = object : BaseResponse<RecordEntity>(RecordEntity::class.java, view, compositeDisposable) {
                override fun onFailure(message: String) {

                }

                override fun onStartNetwork(disposable : Disposable) {

                }

                override fun onFinishNetwork() {

                }

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    // The TypeToken supplies the generic list-envelope type, so data.list holds
                    // RecordEntity items.
                    val entity = JSONObject.parseObject(
                        json, object : TypeToken<BaseListEntity<RecordEntity>>() {}.type
                    ) as BaseListEntity<RecordEntity>
                    // recordSuccess is called only for code 200 with non-null data and a non-null
                    // list; an empty list is still passed through.
                    if (entity.code == 200) {
                        val responseBean = entity.data
                        responseBean?.let {
                            it.list?.let { records ->
                                view.recordSuccess(records)
                            }
                        }
                    }
                }

                override fun onSuccess(entity: RecordEntity) {
                }

                override fun onSuccess(entity: List<RecordEntity>) {
                }

            })
    }

    override fun detachView(owner: LifecycleOwner) {
        // The base detach runs first, then clear() disposes the tracked requests while keeping the
        // container reusable.
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
