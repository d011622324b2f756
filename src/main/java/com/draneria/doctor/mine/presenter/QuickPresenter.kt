/*
 * Backs the quick-phrase screen: it loads the phrase groups for the view and submits new phrases.
 * Both requests register their subscriptions in one CompositeDisposable that detachView clears, so
 * callbacks stop once the view detaches. Adding a phrase posts the entity's fields as JSON and
 * counts only a parsed code of 200 as success.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.QuickContract
import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.doctor.mine.entity.QuickListEntity
import com.draneria.doctor.mine.model.QuickModel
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
 * @Description       快捷语
 */
class QuickPresenter : BaseMVPPresenter<QuickContract.View, QuickContract.Model>(){

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): QuickContract.Model {
        return QuickModel()
    }

    /**
     * 获取分组列表
     */
    fun getCateList(){
        // Only the list result is forwarded, to cateListSuccess. The other overrides are empty, so
        // a failed load triggers no view method here.
        val observer = object : BaseResponse<QuickCateEntity>(QuickCateEntity::class.java, getView(), compositeDisposable) {
            override fun onSuccess(entity: QuickCateEntity) {
            }

            override fun onSuccess(entity: MutableList<QuickCateEntity>) {
                getView().cateListSuccess(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/quick/cateList", mutableMapOf())
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    fun addQuick(entity:QuickListEntity){
        RetrofitUtils.instance.post("/user/doctor/quick/add", object : Observer<ResponseBody>{
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // This local entity shadows the parameter, so from here on it is the parsed
                    // reply, not the phrase being added. A non-200 code gives no toast and no
                    // callback.
                    val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    if (entity.code == 200){
                        entity.message?.let { it.show() }
                        getView().addQuickSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    getView().onFailed("添加失败")
                }

                override fun onComplete() {
                }

            }, isJson = true) {
            // Inside this lambda, entity is still the method parameter, which dataToMap turns into
            // the request fields.
            putAll(dataToMap(entity))
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposes any pending add or list request, so it cannot call getView() after the view is
        // detached.
        compositeDisposable.clear()
    }

}
