/*
 * Runs the server calls behind a consultation waiting screen: it joins a room, confirms or ends a
 * consult order, loads card info, template URLs and prescription summaries, and reports results to
 * the view. Requests go through two clients: RetrofitUtils with BaseResponse callbacks keyed by
 * URL path, and the ApiHome Retrofit interface from HttpManager with RxJava observers. Several
 * calls chain into one another: updateSendStatus and getRecipeId lead to getChatRecipe, and a
 * failed checkConOrder leads to getImState, which may call getCardInfo. The shared
 * compositeDisposable is added to directly by templateUpload, handed to most BaseResponse
 * callbacks, and cleared in detachView.
 */
package com.draneria.doctor.home.patient.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.entity.TemplateUpdateEntity
import com.draneria.doctor.home.patient.contract.WaitForContract
import com.draneria.doctor.home.patient.model.WaitForModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import java.text.ParseException

class WaitForPresenter : BaseMVPPresenter<WaitForContract.View, WaitForContract.Model>() {
    /**
     * Shared by all requests of this presenter; clear() in detachView disposes what it holds but
     * keeps the container usable if the view is attached again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): WaitForContract.Model {
        return WaitForModel()
    }

    // 进入房间
    fun addRoom(id: String, roomId: String) {
        // Constructed without view or compositeDisposable and with every callback empty, so the
        // outcome of joining the room is never reported; the trailing lambda fills the request
        // parameters.
        RetrofitUtils.getInstance().post("/hospital/doctor/con/order/addRoom",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java) {

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }
            }, false) {
            put("id", id)
            put("roomId", roomId)
        }
    }

    fun updateSendStatus(id: String) {
        // Sends the id as presId and, on success, reuses that same id as the recipe id for
        // getChatRecipe.
        RetrofitUtils.getInstance().post("/hospital/doctor/pres/updateSendStatus",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onFailure(message: String) {
                }

                @SuppressLint("CheckResult")
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (entity.code == 200) {
                        getChatRecipe(id)
                    }
                }

                override fun onFinishNetwork() {
                }
            }, false) {
            put("presId", id)
        }
    }

    @SuppressLint("CheckResult")
    fun templateUpload(id: String) {
        // onSubscribe shows the loading state and registers the subscription so detachView can
        // stop it; afterNetwork is only reached through onComplete, and RxJava never calls
        // onComplete after onError.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .templateUpload(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<TemplateUpdateEntity>> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<TemplateUpdateEntity>) {
                    // A URL is reported only for code 200 with non-null data; a null templateUrl
                    // becomes an empty string, so the view must handle "".
                    if (t.code == 200) {
                        if (t.data != null)
                            view.templateUpdate(t.data?.templateUrl ?: "")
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

    // 获取复诊开方信息
    fun getCardInfo(orderId: String, from: Int) {
        // The from value is not sent to the server; it is passed unchanged to view.success so the
        // view can tell callers apart, for example getImState passes 2.
        RetrofitUtils.getInstance().get("/hospital/doctor/con/order/getApiChatConCardInfo",
            object :
                BaseResponse<ChatCardInfoEntity>(
                    ChatCardInfoEntity::class.java,
                    view,
                    compositeDisposable
                ) {

                override fun onStartNetwork(disposable: Disposable) {
                }

                @Throws(ParseException::class)
                override fun onSuccess(entity: ChatCardInfoEntity) {
                    view.success(entity, from)
                }

                override fun onSuccess(entity: MutableList<ChatCardInfoEntity>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }
            }, false) {
            put("orderId", orderId)
        }
    }

    /**
     * status defaults to 1 and reason to null; the view receives the same status that was sent, so
     * it can tell which decision succeeded.
     */
    fun checkConOrder(id: String, status: Int = 1, reason: String? = null) {
        RetrofitUtils.getInstance().post("/hospital/doctor/con/order/checkConOrder",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                    view.checkConOrderSuccess(status)
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onFailure(message: String) {
                    // A failed check falls back to asking the IM state for the same id, which may
                    // reload the card info.
                    getImState(id)
                }

                override fun onFinishNetwork() {
                }
            }, false) {
            put("id", id)
            put("status", status)
            put("reason", reason)
        }
    }


    fun getRecipeId(orderId: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getRecipeId(orderId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    // ResponseBody.string() reads the body once, so it is parsed straight into
                    // BaseEntity; its data field is then taken as the recipe id.
                    val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    if (entity.code == 200) {
                        // A null data value becomes an empty recipe id that is still requested;
                        // non-200 codes and errors stop the chain silently.
                        getChatRecipe(entity.data ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * 获取开方信息
     */
    private fun getChatRecipe(recipeId: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getChatRecipe(recipeId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    // Parsed as a generic JSONObject because only code, name and diagnosis are
                    // read.
                    val obj = JSONObject.parseObject(t.string())
                    if (obj.getIntValue("code") == 200) {
                        // Missing data or fields become empty strings; for example
                        // {"code":200,"data":{"name":"A"}} yields chatRecipeSuccess(recipeId, "A",
                        // "").
                        view.chatRecipeSuccess(
                            recipeId,
                            obj.getJSONObject("data")?.getString("name") ?: "",
                            obj.getJSONObject("data")?.getString("diagnosis") ?: ""
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 结束问诊
     */
    fun endOrder(id: String) {
        // Unlike the other RetrofitUtils calls, no trailing boolean is passed, so BaseResponse's
        // default for that parameter applies.
        RetrofitUtils.getInstance().post("/hospital/doctor/con/order/endConOrder",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onFailure(message: String) {
                }

                // The view learns of the end only when the parsed code is 200; other codes produce
                // no callback here.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (entity.code == 200) {
                        view.endOrderSuccess()
                    }
                }

                override fun onFinishNetwork() {
                }
            }) {
            put("id", id)
        }
    }

    fun getImState(orderId: String) {
        HttpManager.getInstance()
            .instanceRetrofit(ApiHome::class.java)
            .getImState(orderId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    if (entity.code == 200) {
                        // Only the exact string "3" triggers a reload of the card info with from
                        // set to 2; every other state, non-200 code or error is ignored.
                        if (entity.data == "3") {
                            getCardInfo(orderId, 2)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * super runs first, then pending requests held in compositeDisposable are disposed so their
     * callbacks no longer reach the view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
