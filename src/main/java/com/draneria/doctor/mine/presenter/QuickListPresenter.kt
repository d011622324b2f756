/*
 * Lists, edits and deletes the quick phrases of one category, each by a different route. The list
 * uses a typed BaseResponse on HttpManager's RequestApi. The edit is a post through RetrofitUtils
 * that parses the raw body itself. The delete goes through ApiService, whose reply arrives already
 * parsed. Every subscription goes into one CompositeDisposable, which detachView clears. Edit and
 * delete tell the view only on code 200, after showing the server's message, and report a fixed
 * text on a network error.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.ApiService
import com.draneria.doctor.mine.contract.QuickListContract
import com.draneria.doctor.mine.entity.QuickListEntity
import com.draneria.doctor.mine.model.QuickListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

/**
 * @Description       分类下的快捷语
 */
class QuickListPresenter : BaseMVPPresenter<QuickListContract.View, QuickListContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): QuickListContract.Model {
        return QuickListModel()
    }

    /**
     * 分类下的快捷语列表
     */
    fun quickList(cid: String) {
        // Only the list form of the reply is handled, and a failure leaves the current list as it
        // is.
        val observer = object : BaseResponse<QuickListEntity>(QuickListEntity::class.java, getView(), compositeDisposable) {
            override fun onSuccess(entity: MutableList<QuickListEntity>) {
                getView().listSuccess(entity)
            }

            override fun onFailure(message: String) {
            }
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/quick/list", mutableMapOf("cid" to cid))
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 编辑快捷语
     */
    fun editQuick(entity: QuickListEntity) {
        RetrofitUtils.instance.post("/user/doctor/quick/edit", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // Parsed here because the post hands back the raw body, which can be read only
                // once.
                val result = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                if (result.code == 200) {
                    result.message?.let { it.show() }
                    getView().editSuccess()
                }
            }

            override fun onError(e: Throwable) {
                getView().onFailed("编辑失败")
            }

            override fun onComplete() {
            }
        }, isJson = true) {
            // The request body is the map that dataToMap makes from the whole entity.
            putAll(dataToMap(entity))
        }
    }

    /**
     * 删除快捷语
     */
    fun deleteQuick(id: String) {
        HttpManager.instance.instanceRetrofit(ApiService::class.java)
            .deleteQuick(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // Only code 200 counts as deleted, and the message is shown only then.
                    if (t.code == 200) {
                        t.message?.let { it.show() }
                        getView().deleteSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    getView().onFailed("删除失败")
                }

                override fun onComplete() {
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing disposes pending requests, so no reply lands on a detached view, while the
        // container stays usable.
        compositeDisposable.clear()
    }
}
