/*
 * Loads one page of patients for a group, optionally filtered by name, and hands the parsed list
 * to the view. It subscribes a raw Observer to the response body, parses the body itself, and
 * tracks the subscription in a CompositeDisposable that detachView clears.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.doctor.patient.contract.GroupPersonContract
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.model.GroupPersonModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class GroupPersonPresenter :BaseMVPPresenter<GroupPersonContract.View, GroupPersonContract.Model>() {

    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): GroupPersonContract.Model = GroupPersonModel()

    fun getPatient(page: Int, groupId: String? = null, patientName: String? = null) {
        RetrofitUtils.getInstance()
            .getRequest("/hospital/doctor/group/getGroupPatientList", object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                // The body is read once with string() and parsed into a BaseListEntity. The view
                // gets a list only when code is 200 and both data and its list are non-null; any
                // other response produces neither a success nor a failure call.
                override fun onNext(t: ResponseBody) {
                    val entity = JSONObject.parseObject(
                        t.string(),
                        object : TypeToken<BaseListEntity<GroupPatientEntity>>() {}.type
                    )
                            as BaseListEntity<GroupPatientEntity>
                    if (entity.code == 200) {
                        entity.data?.let {
                            it.list?.let { list ->
                                view.success(list)
                            }
                        }
                    }
                }

                // Shows a fixed message instead of the exception text.
                override fun onError(e: Throwable) {
                    view.onFailed("加载失败")
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            }) {
                // Page size is fixed at 10, so each successive page value moves ten rows further.
                // groupId and patientName are passed even when null.
                put("limit", 10)
                put("page", page)
                put("groupId", groupId)
                put("patientName", patientName)
            }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
