/*
 * Loads pages of the doctor's messages and marks single messages, reporting results to the message
 * view. messageList reads and parses the raw response body itself and uses the response code to
 * decide what the view sees. markMessage goes through the typed ApiService and a BaseResponse
 * callback. Both register their subscriptions in one CompositeDisposable, which detachView clears.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.ApiService
import com.draneria.doctor.mine.contract.MessageContract
import com.draneria.doctor.mine.entity.MessageEntity
import com.draneria.doctor.mine.model.MessageModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class MessagePresenter : BaseMVPPresenter<MessageContract.View, MessageContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): MessageContract.Model {
        return MessageModel()
    }

    /**
     * The page size is fixed at 10; callers only choose the page.
     */
    fun messageList(page: Int) {
        RetrofitUtils.getInstance()
            .observable(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    // Registering here lets detachView dispose the request before it delivers.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // string() reads the whole body at once, and an OkHttp ResponseBody can be
                    // consumed only once, so the text is kept in result.
                    val result = t.string()
                    // The anonymous TypeToken subclass keeps the generic argument, so fastjson can
                    // build BaseListEntity<MessageEntity> rather than an untyped structure.
                    val listType = object : TypeToken<BaseListEntity<MessageEntity>>() {}.type
                    val responseT = JSONObject.parseObject<BaseListEntity<MessageEntity>>(
                        result,
                        listType
                    )
                    // Only code 200 with a non-null data list reaches view.success; any other
                    // code, or a missing list, leads to no view call besides afterNetwork in
                    // onComplete.
                    when (responseT.code) {
                        200 -> {
                            val list = responseT.data?.list
                            if (list != null) {
                                view.success(list)
                            }
                        }
                        else -> {

                        }
                    }
                }

                // RxJava delivers either onError or onComplete, never both, so afterNetwork is not
                // called after a failure; e.message may be null.
                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            }).get("/user/doctor/message/list", mapOf("limit" to 10, "page" to page))
    }

    fun markMessage(id:String){
        // Unlike messageList, this request is typed by ApiService.messageStatus and parsed by
        // BaseResponse into a MessageEntity.
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
            .messageStatus(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<MessageEntity>(MessageEntity::class.java) {
                    override fun onStartNetwork(disposable: Disposable) {
                        // Same registration as in messageList, so detachView ends both kinds of
                        // request.
                        compositeDisposable.add(disposable)
                    }

                    override fun onSuccess(entity: MessageEntity) {
                        // The parsed entity is not used; the view only learns that the status
                        // change succeeded.
                        view.statusSuccess()
                    }

                    override fun onFailure(message: String) {

                    }

                    override fun onSuccess(entity: MutableList<MessageEntity>) {

                    }

                    override fun onFinishNetwork() {

                    }

                })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear(), unlike dispose(), disposes every registered request but still accepts new ones.
        compositeDisposable.clear()
    }

}
