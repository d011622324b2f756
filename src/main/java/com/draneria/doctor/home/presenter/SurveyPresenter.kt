/*
 * Loads the survey questions, checks whether the survey is already finished, loads the options
 * chosen earlier for a survey and submits answers, passing each result to SurveyContract.View.
 * Three of the four requests use RequestApi's generic get with a fixed path and a BaseResponse
 * subclass. The submission uses ApiHome with a plain RxJava Observer. Each request goes through
 * HttpManager.rxUd() before subscribing. The shared CompositeDisposable receives the submit's
 * disposable directly and is given to the question-list BaseResponse, and detachView clears it.
 */
package com.draneria.doctor.home.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.SurveyContract
import com.draneria.doctor.home.entity.QuestionDetailEntity
import com.draneria.doctor.home.entity.QuestionEntity
import com.draneria.doctor.home.model.SurveyModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SurveyPresenter : BaseMVPPresenter<SurveyContract.View, SurveyContract.Model>() {

    /**
     * clear() in detachView disposes what this holds but leaves the container usable, so requests
     * started after a later attach can still be added.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SurveyContract.Model = SurveyModel()

    @SuppressLint("CheckResult")
    fun getData() {
        RetrofitUtils.getInstance()
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/survey/listQuestion", mutableMapOf())
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<QuestionEntity>(QuestionEntity::class.java, view, compositeDisposable) {
                // Only this list overload passes data to the view; the single-entity overload
                // below is empty.
                override fun onSuccess(entity: List<QuestionEntity>) {
                    view.success(entity)
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: QuestionEntity) {

                }

            })

    }

    @SuppressLint("CheckResult")
    fun add(list: QuestionDetailEntity) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .addQuestion(list)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                // The disposable is registered before the progress state is shown, so detachView
                // can cancel a submit that is still in flight.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    view.beforeNetwork("正在提交")
                }

                override fun onNext(t: BaseEntity) {
                    // A non-200 code only shows a toast and the view gets no failure call, but
                    // onComplete still follows and calls afterNetwork.
                    if (t.code == 200) {
                        view.addSuccess()
                        show("提交成功")
                    } else {
                        show("提交失败")
                    }
                }

                // RxJava never calls onComplete after onError, so afterNetwork is not reached on
                // this path and onFailed is the view's only signal.
                override fun onError(e: Throwable) {
                    view.onFailed("提交失败")
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    @SuppressLint("CheckResult")
    fun isAdd() {
        RetrofitUtils.getInstance()
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/survey/isFinished", mutableMapOf())
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<QuestionDetailEntity>(QuestionDetailEntity::class.java) {
                // The raw-JSON callback is overridden, super runs first, and then the body is
                // parsed again as BaseEntity. A missing data becomes "false", and toBoolean gives
                // true only for "true" in any letter case, so for example "1" yields false. A
                // non-200 code sends nothing to the view.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val de = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (de.code == 200) {
                        view.isAddSuccess((de.data ?: "false").toBoolean())
                    }
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: List<QuestionDetailEntity>) {
                }

                override fun onSuccess(entity: QuestionDetailEntity) {
                }

            })
    }

    @SuppressLint("CheckResult")
    fun questionOption(surveyId: String) {
        RetrofitUtils.getInstance()
        // surveyId is the only entry in the request map, and the reply is read as a list of Option
        // items that the view receives as history.
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/survey/listMyOption", mutableMapOf<String, Any>("surveyId" to surveyId))
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<QuestionDetailEntity.Option>(QuestionDetailEntity.Option::class.java) {
                override fun onSuccess(entity: List<QuestionDetailEntity.Option>) {
                    view.historySuccess(entity)
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: QuestionDetailEntity.Option) {
                }

            })
    }

    /**
     * super runs first, then clear() disposes any request still running for this presenter.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()

    }

}
