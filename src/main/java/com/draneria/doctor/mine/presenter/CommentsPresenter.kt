/*
 * Pages through the doctor's comments and posts replies to them. evaluationList subscribes a plain
 * Observer to a GET request. It parses the body into a BaseListEntity and hands the list to
 * view.success, with beforeNetwork, onFailed and afterNetwork marking the stages of the call.
 * addReply rejects empty text, then posts the content and id, and calls view.addSuccess only when
 * the response code is 200. Both requests add their disposables to compositeDisposable, which
 * detachView clears.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.CommentsContract
import com.draneria.doctor.mine.entity.EvaluationListEntity
import com.draneria.doctor.mine.model.CommentsModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class CommentsPresenter : BaseMVPPresenter<CommentsContract.View, CommentsContract.Model>() {

    override fun createModel(): CommentsContract.Model {
        return CommentsModel()
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }


    /**
     * page is sent as given, together with a fixed page size of 10.
     */
    fun evaluationList(page: Int) {
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/comment/pageList", mutableMapOf<String, Any>("page" to page, "limit" to 10))
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    // The loading state is shown before the disposable is registered. After this,
                    // a detach can dispose of this request.
                    view.beforeNetwork("加载中")
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // string() reads the whole body once, so the body cannot be read again
                    // afterwards.
                    JSONObject.parseObject<BaseListEntity<EvaluationListEntity>>(
                        t.string(),
                        object :
                            TypeToken<BaseListEntity<EvaluationListEntity>>() {}.type
                    ).data?.list?.let {
                        view.success(it)
                    }
                }

                // In RxJava, onError and onComplete are exclusive, so afterNetwork is not called
                // on this path.
                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }

            })
    }


    fun addReply(content: String, id: String) {
        // Only an empty string is rejected. Content made only of whitespace is still sent.
        if (content.isEmpty()) {
            "请填写内容".show()
        } else RetrofitUtils.getInstance().post("/user/doctor/comment/addReply",
            baseResponse = object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onStartNetwork(disposable: Disposable) {
                    compositeDisposable.add(disposable)
                }

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    // The view is told only when the parsed code is 200. Any other code ends here
                    // without a view call.
                    if (JSONObject.parseObject(json, BaseEntity::class.java).code == 200) {
                        view.addSuccess()
                    }
                }

                override fun onFailure(message: String) {}

                override fun onFinishNetwork() {}

                override fun onSuccess(entity: BaseEntity) {}

                override fun onSuccess(entity: List<BaseEntity>) {}
            }, progressDialog = true) {
            // The reply text and the target comment's id make up the POST body.
            put("content", content)
            put("id", id)
        }
    }
}
