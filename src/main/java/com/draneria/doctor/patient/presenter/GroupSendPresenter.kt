/*
 * Handles group messaging: it loads the detail of a past send, fetches a patient count and posts a
 * mass message. Each success result reaches the view only when the response code is 200. Empty
 * content is rejected locally before any request. Subscriptions are held in compositeDisposable
 * and cleared on detach.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.api.ApiPatient
import com.draneria.doctor.patient.contract.GroupSendContract
import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.doctor.patient.model.GroupSendModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 群发消息
 */
class GroupSendPresenter : BaseMVPPresenter<GroupSendContract.View, GroupSendContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupSendContract.Model {
        return GroupSendModel()
    }


    /**
     * 群发记录详情
     */
    fun historyDetail(id: String) {
        // Builds the ApiPatient service from HttpManager and applies its rxUd transformer before
        // subscribing.
        HttpManager.getInstance()
            .instanceRetrofit(ApiPatient::class.java)
            .groupHistoryDetail(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<GroupHistoryEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is added first, so a detach right after subscribing can still
                    // cancel the request.
                    compositeDisposable.add(d)
                    view.beforeNetwork()
                }

                override fun onNext(t: BaseEntity2<GroupHistoryEntity>) {
                    // If the code is not 200 or data is null, only afterNetwork reaches the view.
                    if (t.code == 200) {
                        t.data?.apply {
                            view.historyDetailSuccess(this)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // e.message may be null and is passed on unchanged. afterNetwork does not run
                    // after an error.
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }


    fun sendCount() {
        RetrofitUtils.getInstance()
            .get(
                "/hospital/doctor/patient/count",
                object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {

                    override fun onSuccess(entity: BaseEntity) {

                    }

                    // The String overload does the work: it calls super first, then parses the
                    // same JSON into a BaseEntity.
                    override fun onSuccess(json: String) {
                        super.onSuccess(json)
                        val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                        if (entity.code == 200) {
                            // Null data reports a count of 0.
                            view.countSuccess(entity.data?.toInt() ?: 0)
                        }
                    }

                    override fun onSuccess(entity: MutableList<BaseEntity>) {

                    }

                    override fun onFailure(message: String) {

                    }

                    override fun onStartNetwork(disposable: Disposable) {

                    }

                    override fun onFinishNetwork() {
                    }

                }) {}

    }

    /**
     * 发送群发消息
     */
    fun sendGroupMsg(content: String, sendType: Int, patientIds: String? = null) {
        // Only a zero-length string is rejected. Content made only of whitespace is still sent.
        if (content.isEmpty()) {
            "请填写消息内容".show()
            return
        }

        RetrofitUtils.getInstance().post("/hospital/doctor/patient/sendMass",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                    // view.success fires only for code 200. Other codes give the view no callback
                    // here.
                    if (entity.code == 200) {
                        view.success()
                    }
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {

                }

                override fun onFailure(message: String) {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onFinishNetwork() {
                }

            }, false) {
            put("content", content)
            put("sendType", sendType)
            // patientIds stays null when the caller relies on the default.
            put("patientIds", patientIds)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cancels a send or count request that is still running once the view detaches.
        compositeDisposable.clear()
    }
}
