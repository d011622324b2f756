/*
 * Drives the audit-detail screen: it sends requests to sign, auto-sign and check a prescription,
 * and to fetch recipe details, the auto-sign state and a PDF view URL, then passes each result to
 * the contract's View. Most calls build the ApiHome Retrofit service through HttpManager and apply
 * the rxUd transformer. check instead posts a form through RetrofitUtils. Every subscription's
 * Disposable goes into one CompositeDisposable, which detachView clears. A success callback on the
 * view is reached only when the response code is 200.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.AuditDetailContract
import com.draneria.doctor.home.entity.AuditRecipeInfoEntity
import com.draneria.doctor.home.model.AuditDetailModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class AuditDetailPresenter :
    BaseMVPPresenter<AuditDetailContract.View, AuditDetailContract.Model>() {

    /**
     * Shared by all requests in this presenter so that detachView can cancel them together.
     * clear(), unlike dispose(), leaves the container usable if the presenter is attached again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuditDetailContract.Model {
        return AuditDetailModel()
    }

    /**
     * Sends signAudit for the given id. On code 200 the response's "data" string goes to
     * view.signSuccess.
     */
    fun sign(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .signAudit(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                // beforeNetwork runs at subscription, before any response arrives. The disposable
                // is tracked so that detachView can cancel the call.
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // t.string() reads the body, which can be done only once, and fastjson parses
                    // it. getIntValue returns 0 when "code" is absent, so a missing code counts as
                    // not successful and no callback fires.
                    val json = JSONObject.parseObject(t.string())
                    if (json.getIntValue("code") == 200) {
                        view.signSuccess(json.getString("data"))
                    }
                }

                // The exception message may be null, and onFailed receives it as it is.
                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    /**
     * Works the same way as sign, except that it hands the response's "message" field, not "data",
     * to view.autoSignSuccess.
     */
    fun autoSign(id: String){
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).autoSign(id).compose(HttpManager.rxUd()).subscribe(object :
            Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val json = JSONObject.parseObject(t.string())
                if (json.getIntValue("code") == 200) {
                    view.autoSignSuccess(json.getString("message"))
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        })
    }

    /**
     * Posts presId, status and reason as form fields to the check endpoint. content defaults to
     * null, so reason is sent as null unless a reason is given. On code 200 the same status that
     * was sent is returned through view.checkSuccess; for example, check(id, 2) leads to
     * checkSuccess(2), so the view knows which decision was accepted.
     */
    fun check(presId: String, status: Int, content: String? = null) {
        RetrofitUtils.instance.post(
            "/hospital/doctor/pres/check",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, compositeDisposable = compositeDisposable) {
                // Both typed overloads do nothing, because the result is read from the raw JSON
                // string in the String overload below.
                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    // The raw JSON is parsed into BaseEntity only to read its code.
                    if (JSONObject.parseObject(json, BaseEntity::class.java).code == 200) {
                        view.checkSuccess(status)
                    }
                }

                override fun onFailure(message: String) {
                    view.onFailed(message)
                }

                override fun onStartNetwork(disposable: Disposable) {
                    // This path shows a loading message, unlike the other requests, which call
                    // beforeNetwork with no argument.
                    view.beforeNetwork("正在提交")
                }

                override fun onFinishNetwork() {
                    view.afterNetwork()
                }
            },
            false,
            formClsure = {
                it["presId"] = presId
                it["status"] = status
                it["reason"] = content
            }
        )
    }

    /**
     * Loads a recipe for auditing as a typed BaseEntity2. The view gets success(data) only when
     * the code is 200 and data is non-null. A null data field produces no view callback.
     */
    fun recipeDetail(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .auditRecipeInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<AuditRecipeInfoEntity>> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<AuditRecipeInfoEntity>) {
                    view.afterNetwork()
                    if (t.code == 200) {
                        t.data?.let {
                            view.success(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    /**
     * Reads the account's auto-sign state. On code 200 the "data" field is read as a Boolean and
     * passed to view.signStateSuccess.
     */
    fun getAutoSignState() {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .getAutoSignState()
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val json = JSONObject.parseObject(t.string())
                    if (json.getIntValue("code") == 200) {
                        view.signStateSuccess(json.getBoolean("data"))
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    /**
     * Returns the request id together with the URL taken from the "message" field, so the view can
     * match the URL to the item it asked for.
     */
    fun getPdfViewUrl(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .getPdfViewUr(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val json = JSONObject.parseObject(t.string())
                    if (json.getIntValue("code") == 200) {
                        view.getPdfViewUrSuccess(id,json.getString("message"))
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    /**
     * Fetches a recipe through recordRecipeInfo instead of auditRecipeInfo and reports it through
     * the same view.success callback, using the same 200 and non-null data checks.
     */
    fun recordDetailRecipeDetail(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .recordRecipeInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<AuditRecipeInfoEntity>> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<AuditRecipeInfoEntity>) {
                    if (t.code == 200) {
                        t.data?.let {
                            view.success(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }

    /**
     * super.detachView runs first, and then pending subscriptions are disposed so that late
     * responses do not call into the view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
