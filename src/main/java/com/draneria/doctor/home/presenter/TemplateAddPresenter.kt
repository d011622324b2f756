/*
 * Loads one template for editing, creates new templates and updates existing ones, and reports
 * each outcome to TemplateAddContract.View. templateDetail parses its reply through BaseResponse
 * and passes it the view and compositeDisposable. addTemplate and updateTemplate build a fastjson
 * JSONObject by hand and subscribe with a plain Observer. That Observer registers its disposable,
 * wraps the call in beforeNetwork and afterNetwork, and treats code 200 as view.success.
 * detachView clears compositeDisposable.
 */
package com.draneria.doctor.home.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.TemplateAddContract
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.model.TemplateAddModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class TemplateAddPresenter : BaseMVPPresenter<TemplateAddContract.View, TemplateAddContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): TemplateAddContract.Model = TemplateAddModel()

    @SuppressLint("CheckResult")
    fun templateDetail(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .templateDetail(id)
            .compose(HttpManager.rxUd())
            .subscribe(object :
                BaseResponse<TemplateListEntity>(TemplateListEntity::class.java, view, compositeDisposable) {
                // Only this single-entity overload passes data on; the list overload below is
                // empty.
                override fun onSuccess(entity: TemplateListEntity) {
                    view.detailSuccess(entity)
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: List<TemplateListEntity>) {
                }

            })
    }

    @SuppressLint("CheckResult")
    fun addTemplate(diagnosis: String, diagnosisCode: String, name: String, child: List<TemplateListEntity.Info>) {
        // The body keys are diagnosis, diagnosisCode, name and child. child is put in as the list
        // of Info objects itself, not as a pre-built JSON string.
        val obj = JSONObject()
        obj["diagnosis"] = diagnosis
        obj["diagnosisCode"] = diagnosisCode
        obj["name"] = name
        obj["child"] = child

        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .addTemplate(obj)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the disposable first lets detachView cancel the request if the screen
                    // closes before the reply arrives.
                    compositeDisposable.add(d)
                    view.beforeNetwork("正在添加模板")
                }

                // Only code 200 counts as success; any other code is reported as a failure.
                // A transport or parse error reaches onError.
                override fun onNext(t: BaseEntity) {
                    if (t.code == 200) {
                        view.success()
                    } else {
                        view.onFailed(t.message ?: "添加失败")
                    }
                }

                // No onComplete follows an error, so afterNetwork is not called here and the view
                // only receives onFailed.
                override fun onError(e: Throwable) {
                    view.onFailed("添加失败")
                }

                override fun onComplete() {
                    // This runs only after onNext, so the progress state ends for both 200 and
                    // non-200 replies.
                    view.afterNetwork()
                }
            })
    }

    @SuppressLint("CheckResult")
    fun updateTemplate(id:String,diagnosis: String, diagnosisCode: String, name: String, child: List<TemplateListEntity.Info>) {
        // This is the same body as addTemplate with id added, and id identifies the template being
        // changed.
        val obj = JSONObject()
        obj["id"] = id
        obj["diagnosis"] = diagnosis
        obj["diagnosisCode"] = diagnosisCode
        obj["name"] = name
        obj["child"] = child
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .updateTemplate(obj)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    // This shows the same progress text as addTemplate.
                    view.beforeNetwork("正在添加模板")
                }

                override fun onNext(t: BaseEntity) {
                    // Any server message is shown as a toast whatever the code. Unlike
                    // addTemplate, a non-200 code does not call onFailed, so the view is only told
                    // about success.
                    t.message?.let { show(it) }
                    if (t.code == 200) {
                        view.success()
                    }
                }

                override fun onError(e: Throwable) {
                    // afterNetwork is not called on this path, because RxJava does not follow
                    // onError with onComplete.
                    view.onFailed("添加失败")
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        // super runs first, then clear() disposes the pending add or update subscriptions held
        // here.
        super.detachView(owner)
        compositeDisposable.clear()

    }
}
