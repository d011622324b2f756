/*
 * Presenter for a patient prescription screen. It checks and submits new or edited prescriptions,
 * loads prescription details, template and PDF links and consultation cards, and polls or triggers
 * signing, reporting each outcome to the contract view. Requests go either through Retrofit
 * services from HttpManager composed with rxUd() or through RetrofitUtils get/post helpers, and
 * raw bodies are parsed with fastjson, where a code of 200 selects the success callback. Most
 * subscriptions are collected in compositeDisposable, which detachView clears, while signNum
 * carries the attempt count across the chained isSign calls. A successful updateSendStatus goes on
 * to call sendPresImMsg.
 */
package com.draneria.doctor.home.patient.presenter

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.activity.impl.IBaseService
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.entity.HomePatientInfoEntity
import com.draneria.doctor.home.entity.RecipeEntity
import com.draneria.doctor.home.entity.TemplateUpdateEntity
import com.draneria.doctor.home.entity.params.ParamRecipe
import com.draneria.doctor.home.patient.contract.HomePatientRecipeContract
import com.draneria.doctor.home.patient.model.HomePatientRecipeModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

/**
 * 处方
 */
class HomePatientRecipePresenter : BaseMVPPresenter<HomePatientRecipeContract.View, HomePatientRecipeContract.Model>() {

    override fun createModel(): HomePatientRecipeContract.Model = HomePatientRecipeModel()

    /**
     * Attempt counter for the isSign polling chain. A value of 1 means no retry is pending, and it
     * is reset to 1 whenever the chain ends, whether with a result or an error.
     */
    var signNum = 1
    /**
     * Holds the Disposables handed to the observers below so that detachView can cancel requests
     * still in flight.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * Polls the sign state of id, waiting 2 seconds before each query. The chain stops when the
     * server answers true or after the third answer, so there are at most three requests.
     * beforeNetwork runs on every attempt, but afterNetwork only runs once the chain has ended.
     */
    fun isSign(id: String) {
        view.beforeNetwork()
        // The request is only created when the timer fires, so each retry below is also delayed by
        // 2 seconds.
        Observable.timer(2, TimeUnit.SECONDS).subscribe {
            HttpManager.getInstance()
                .instanceRetrofit(IBaseService::class.java)
                .isSign(id).compose(HttpManager.rxUd())
                .subscribe(object : Observer<BaseEntity> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: BaseEntity) {
                        // Kotlin's toBoolean gives true only for "true" in any letter case, so any
                        // other text gives false. A null data gives null, which never equals true.
                        val code = t.data?.toBoolean()
                        // Trace with false answers: the first answer sees 1, schedules a retry and
                        // raises the counter to 2. The second sees 2 and raises it to 3. The third
                        // sees 3, resets the counter and reports its own boolean. A true answer at
                        // any step ends the chain at once.
                        if (signNum >= 3 || code == true) {
                            signNum = 1
                            view.isSign(t.data?.toBoolean() ?: false)
                        } else {
                            // The retry is only scheduled here, and its request starts 2 seconds
                            // later. The increment below therefore always lands before the next
                            // answer reads signNum.
                            isSign(id)
                            signNum += 1
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An error on any attempt ends the chain without a retry. It resets the
                        // counter and reaches the view, which closes its loading dialog.
                        signNum = 1
                        view.onFailed(e.message)
                    }

                    override fun onComplete() {
                        // A retry has left signNum at 2 or 3, so afterNetwork is skipped while
                        // polling goes on. A finished chain has reset it to 1, so the loading
                        // state is closed.
                        if (signNum == 1) {
                            view.afterNetwork()
                        }
                    }

                })
        }
    }

    /**
     * 判断电子处方单是否生成
     *
     * @param id // 处方id
     */
    fun templateUpload(id: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .templateUpload(id).compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<TemplateUpdateEntity>> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<TemplateUpdateEntity>) {
                    // A non-200 code or a null data gives no callback, and onComplete still closes
                    // the loading state. A null templateUrl is passed on as an empty string.
                    if (t.code == 200 && t.data != null ) {
                        view.templateUpdate(id, t.data?.templateUrl?:"")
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
     * 添加处方
     */
    fun addRecipe(entity: ParamRecipe) {
        // Only an empty drug list is rejected, because a null list makes the comparison false and
        // passes. Both checks return before any request is made.
        if (entity.child?.isEmpty() == true) {
            "请填写药品".show()
            return
        }
        if (TextUtils.isEmpty(entity.diagnosis)) {
            "请输入诊断结果".show()
            return
        }
        RetrofitUtils.getInstance()
            .post("/hospital/doctor/pres/add", object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // The body is read as a BaseEntity. On 200 the view gets data, or an empty
                    // string when data is null, and any other code sends the server message to
                    // onFailed.
                    val baseEntity = JSONObject.parseObject(t?.string(), BaseEntity::class.java)
                    if (baseEntity.code == 200)
                        view.addSuccess(baseEntity.data ?: "")
                    else
                        view.onFailed(baseEntity.message)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            }, isJson = true, showMsg = true) {
                // Every field of the entity is flattened into the JSON body. The update call adds
                // `prId` on top of these fields.
                putAll(entity.dataToMap())
            }
    }

    /**
     * 修改处方
     *
     * @param prId 处方编号
     */
    fun changeRecipe(entity: ParamRecipe, prId: String) {
        // The same checks as addRecipe, so an edit is refused under the same conditions as a new
        // prescription.
        if (entity.child?.isEmpty() == true) {
            "请填写药品".show()
            return
        }
        if (TextUtils.isEmpty(entity.diagnosis)) {
            "请输入诊断结果".show()
            return
        }
        RetrofitUtils.getInstance()
            .post("/hospital/doctor/pres/update", object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val baseEntity = JSONObject.parseObject(t?.string(), BaseEntity::class.java)
                    // A successful update reports through addSuccess, like a new prescription, but
                    // passes the caller's prId instead of anything from the response.
                    if (baseEntity.code == 200) view.addSuccess(prId) else {
                        view.onFailed(baseEntity.message)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            }, isJson = true, showMsg = true) {
                putAll(entity.dataToMap())
                // This runs after putAll, so if the entity map already has a prId entry, the
                // parameter value replaces it.
                put("prId", prId)
            }
    }

    /**
     * 处方审核完成
     * @param orderId 订单id
     */
    fun getRecipeId(orderId: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getRecipeId(orderId).compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val baseEntity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    // Only a 200 code reaches the view, with data or an empty string. This
                    // observer makes no loading or failure callbacks.
                    if (baseEntity.code == 200) {
                        view.recipeSuccess(baseEntity.data ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 获取处方详情

     * @param recipeId 处方ID
     */
    fun getRecipeInfo(recipeId: String) {
        // An empty id returns before beforeNetwork, so the view gets no callback of any kind.
        if (recipeId.isEmpty()) return
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getRecipeInfo(recipeId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<RecipeEntity>> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<RecipeEntity>) {
                    if (t.code == 200) {
                        // A 200 code with null data is dropped without a callback. Any other code
                        // shows the server message instead of calling onFailed.
                        t.data?.let { view.recipeInfoSuccess(it) }
                    } else {
                        t.message?.show()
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

    fun autoSign(id: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .autoSign(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val jsonObject = JSONObject.parseObject(t.string())
                    // fastjson's getIntValue returns 0 for a missing code, so a body without a
                    // code counts as a failure and gets no callback.
                    if (jsonObject.getIntValue("code") == 200) {
                        val message = jsonObject.getString("message")
                        // The result is read from the message field of the response, not from
                        // data.
                        view.signSuccess(message)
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
     *查看电子处方
     */
    fun getPdfViewUrl(id: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getPdfViewUr(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val jsonObject = JSONObject.parseObject(t.string())
                    if (jsonObject.getIntValue("code") == 200) {
                        val message = jsonObject.getString("message")
                        // The viewer URL is read from the message field and passed back with the
                        // requested id, so the view can match it to the right prescription.
                        view.getPdfViewUrSuccess(id,message)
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
     * 查看会诊单
     */
    fun getApiConCardDetail(orderId: String){
        // Only the single-entity onSuccess reaches the view. The list variant, the failure hook
        // and the start and finish hooks do nothing, and orderId is the only parameter sent.
        RetrofitUtils.getInstance().get("/hospital/doctor/con/order/getApiConCardDetail",object : BaseResponse<HomePatientInfoEntity>(HomePatientInfoEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: HomePatientInfoEntity) {
                view.getConCardDetailSuccess(entity)
            }
            override fun onFailure(message: String) {
            }
            override fun onFinishNetwork() {
            }
            override fun onStartNetwork(disposable: Disposable) {
            }
            override fun onSuccess(entity: MutableList<HomePatientInfoEntity>) {
            }
        }, false){
            put("orderId", orderId)
        }
    }
    /**
     * 更新处方接发状态
     * @param id 处方ID
     */
    fun updateSendStatus(id: String) {
        // The status update shows no loading state of its own. When it succeeds, sendPresImMsg
        // starts the loading state through beforeNetwork.
        RetrofitUtils.getInstance()
            .post("/hospital/doctor/pres/updateSendStatus", object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                // super.onSuccess runs first, and then the raw JSON is parsed again. Only a 200
                // code sends the IM message for the same prescription id.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    if (JSONObject.parseObject(json, BaseEntity::class.java).code == 200) {
                        sendPresImMsg(id)
                    }
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

            }, showLoading = false) {
                put("presId", id)
            }
    }

    /**
     * 发送处方信息到IM
     * @param id 处方单ID
     */
    fun sendPresImMsg(id: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .sendPresImMsg(id).compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // The success callback carries no payload. Other codes end with afterNetwork
                    // only.
                    val jsonObject = JSONObject.parseObject(t.string())
                    if (jsonObject.getIntValue("code") == 200) {
                        view.sendPresImMsgSuccess()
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
     * 获取处方自动签名状态
     */
    fun getAutoSignState() {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getAutoSignState().compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val jsonObject = JSONObject.parseObject(t.string())
                    if (jsonObject.getIntValue("code") == 200) {
                        // The auto-sign flag is read straight from the data field of a 200
                        // response and passed to the view.
                        val data = jsonObject.getBoolean("data")
                        view.signStateSuccess(data)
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

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear disposes the held subscriptions but leaves the composite usable, so requests made
        // after the presenter is attached again are still tracked.
        compositeDisposable.clear()
    }
}
