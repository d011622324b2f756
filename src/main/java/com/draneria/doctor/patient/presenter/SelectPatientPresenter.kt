/*
 * Loads a page of group patients using a plain RxJava Observer instead of BaseResponse, so the
 * presenter drives the view's loading state itself. onSubscribe calls beforeNetwork and registers
 * the disposable, and onNext parses the body and delivers the list. Rx ends with either
 * onComplete, which calls afterNetwork, or onError, which calls onFailed. After an error,
 * afterNetwork is not called.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.doctor.patient.contract.SelectPatientContract
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.model.SelectPatientModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class SelectPatientPresenter : BaseMVPPresenter<SelectPatientContract.View, SelectPatientContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectPatientContract.Model {
       return SelectPatientModel()
    }

    /**
     * The page size is fixed at 10 and page is passed as given. groupId and patientName default to
     * null and are put into the parameters even when null.
     */
    fun getPatient(page: Int,groupId: String? = null,patientName: String? = null){
        RetrofitUtils.getInstance().getListDeal("/hospital/doctor/group/getGroupPatientList", object : Observer<ResponseBody> {
            override fun onError(e: Throwable) {
                getView().onFailed("加载失败")
            }

            override fun onComplete() {
                getView().afterNetwork()
            }

            override fun onNext(t: ResponseBody) {
                // The response body can be read only once with string(). The TypeToken keeps the
                // generic GroupPatientEntity type for fastjson.
                var result = JSONObject.parseObject(t.string(), object :
                    TypeToken<BaseListEntity<GroupPatientEntity>>() {}.type) as BaseListEntity<GroupPatientEntity>
                // Only a 200 code with a non-null list reaches view.success. Other codes still end
                // in onComplete, so the loading state is closed without showing any data.
                if (result.code == 200){
                    result.data?.list?.let { getView().success(it) }
                }
            }

            override fun onSubscribe(d: Disposable) {
                getView().beforeNetwork()
                compositeDisposable.add(d)
            }

        }) {
            put("limit", 10)
            put("page", page)
            put("groupId", groupId)
            put("patientName", patientName)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()//解绑所有rx请求
    }
}
