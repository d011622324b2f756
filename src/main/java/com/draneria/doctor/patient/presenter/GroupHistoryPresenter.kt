/*
 * Requests one page of getMassList entries filtered by a content string and parses the raw body
 * into GroupHistoryEntity items. It passes them to view.success and shows loading state around the
 * request. The Disposable goes into a CompositeDisposable that detachView clears.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.doctor.patient.contract.GroupHistoryContract
import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.doctor.patient.model.GroupHistoryModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

class GroupHistoryPresenter : BaseMVPPresenter<GroupHistoryContract.View, GroupHistoryContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupHistoryContract.Model {
        return GroupHistoryModel()
    }

    /**
     * page is sent unchanged with a fixed limit of 10, and content is sent as given even when
     * empty.
     */
    fun groupHistory(page:Int,content:String) {
        RetrofitUtils.getInstance().send(object :Observer<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val entity = JSONObject.parseObject<BaseListEntity<GroupHistoryEntity>>(t.string(), object : TypeToken<BaseListEntity<GroupHistoryEntity>>() {}.type)
                // Unlike getPatient, this does not check the response code: any body with non-null
                // data and list reaches view.success.
                entity.data?.list?.let { view.success(it) }
            }

            override fun onError(e: Throwable) {
                // e.message can be null and is passed through unchanged.
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        }, "/hospital/doctor/patient/getMassList", mapOf("limit" to 10,"page" to page,"content" to content))
    }


    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }


}
