/*
 * Drives the screen that manages quick-phrase groups: it loads, adds, edits, reorders and deletes
 * groups over HTTP and reports each outcome to the view. Every request puts its subscription into
 * one shared CompositeDisposable, which detachView clears so pending requests stop delivering to a
 * detached view. The list call uses HttpManager with a BaseResponse observer, and delete uses a
 * typed ApiService call. The three writes post a JSON map through RetrofitUtils and parse the raw
 * reply themselves, treating only a parsed code of 200 as success.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.ApiService
import com.draneria.doctor.mine.contract.QuickManageContract
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.doctor.mine.model.QuickManageModel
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
 * @Description       快捷语设置
 */
class QuickManagePresenter : BaseMVPPresenter<QuickManageContract.View, QuickManageContract.Model>(){

    /**
     * Holds the subscriptions of every request made here. It is cleared rather than disposed in
     * detachView, so the same instance would still accept new subscriptions if the presenter were
     * attached again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): QuickManageContract.Model {
        return QuickManageModel()
    }

    /**
     * 快捷语分组列表
     */
    fun cateList(){
        // Only the list form of onSuccess reaches the view. The single-entity success, failure and
        // network start/finish overrides are empty, so nothing in this method tells the view when
        // loading the list fails.
        val observer = object : BaseResponse<QuickCateEntity>(QuickCateEntity::class.java, getView(), compositeDisposable) {
            override fun onSuccess(entity: QuickCateEntity) {
            }

            override fun onSuccess(entity: MutableList<QuickCateEntity>) {
                getView().listSuccess(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }
        }
        // The group list takes no query parameters, hence the empty map.
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/quick/cateList", mutableMapOf())
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 快捷语分组新增
     */
    fun addCate(name:String){
        // The trailing lambda fills the request map. With isJson = true it is sent as a JSON body,
        // here holding just the group name.
        RetrofitUtils.instance.post("/user/doctor/quick/addCate", object: Observer<ResponseBody>{
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // ResponseBody.string() consumes the body, so it can be read only once. The
                    // text is parsed with fastjson into BaseEntity only to read code and message.
                    val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    // A reply with any code other than 200 falls through silently. It shows no
                    // toast, calls no view method and does not reach onError.
                    if (entity.code == 200){
                        entity.message?.let { it.show() }
                        getView().addSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    getView().onFailed("添加失败")
                }

                override fun onComplete() {
                }

            }, isJson = true) {
            put("name", name)
        }
    }

    /**
     * 快捷语分组修改
     */
    fun editCate(idAndNameEntity: IdAndNameEntity){
        RetrofitUtils.instance.post("/user/doctor/quick/editCate", object: Observer<ResponseBody>{
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                // Same handling as in addCate: parse once, then act only on code 200.
                override fun onNext(t: ResponseBody) {
                    val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    if (entity.code == 200){
                        entity.message?.let { it.show() }
                        getView().editSuccess()
                    }
                }
                override fun onError(e: Throwable) {
                    getView().onFailed("编辑失败")
                }
                override fun onComplete() {
                }
            }, isJson = true) {
            // The request fields are whatever dataToMap produces from the IdAndNameEntity.
            putAll(dataToMap(idAndNameEntity))
        }
    }

    /**
     * 快捷语分组排序
     */
    fun editSort(nextId:String,preId:String){
        // The two ids go into the JSON body unchanged, and the success check matches addCate.
        RetrofitUtils.instance.post("/user/doctor/quick/updateCateSort", object : Observer<ResponseBody>{
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                override fun onNext(t: ResponseBody) {
                    val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    if (entity.code == 200){
                        entity.message?.let { it.show() }
                        getView().sortSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    getView().onFailed("修改失败")
                }

                override fun onComplete() {

                }

            }, isJson = true) {
            put("nextId", nextId)
            put("preId", preId)
        }
    }

    /**
     * 删除
     */
    fun deleteCate(id:String){
        // This path uses ApiService, whose call already yields a parsed BaseEntity, so no manual
        // JSON parsing is needed.
        HttpManager.instance.instanceRetrofit(ApiService::class.java)
            .deleteCate(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity>{
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }
                override fun onNext(t: BaseEntity) {
                    if (t.code == 200) {
                        t.message?.let { it.show() }
                        getView().deleteSuccess()
                    }
                }

                // Transport or parsing errors all map to one fixed failure message, and the
                // Throwable itself is dropped.
                override fun onError(e: Throwable) {
                    getView().onFailed("删除失败")
                }

                override fun onComplete() {

                }

            })
    }


    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // super.detachView runs first. Clearing then disposes in-flight requests, so their
        // callbacks can no longer call getView() after detach.
        compositeDisposable.clear()
    }

}
