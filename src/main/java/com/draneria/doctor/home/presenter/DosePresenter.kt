/*
 * Presenter for a dose-entry screen. It loads one drug's detail and its package unit, plus three
 * dictionary lists for frequency, usage and dosage units, and hands each result to the view. Each
 * request subscribes an anonymous BaseResponse whose callbacks are mostly empty; only the callback
 * that carries the expected shape forwards data to the view. Failures and the start/finish hooks
 * do nothing here, so a failed request leaves the view unchanged. compositeDisposable is given to
 * the detail and dictionary handlers and cleared when the view detaches.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.DoseContract
import com.draneria.doctor.home.entity.DrugDetailEntity
import com.draneria.doctor.home.model.DoseModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class DosePresenter : BaseMVPPresenter<DoseContract.View, DoseContract.Model>() {

    /**
     * Passed to the BaseResponse constructors of drugDetail and the three dictionary calls. It is
     * cleared in detachView; RxJava's clear disposes what it holds but keeps the container usable
     * for a later attach.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun createModel(): DoseContract.Model {
        return DoseModel()
    }

    /**
     * Fetches the drug by id through ApiHome, applying HttpManager.rxUd before subscribing. Only
     * the single-object onSuccess reaches the view, via view.success; a list-shaped result is
     * dropped.
     */
    fun drugDetail(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .drugDetail(id).compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<DrugDetailEntity>(DrugDetailEntity::class.java,view,compositeDisposable){
                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onSuccess(entity: List<DrugDetailEntity>) {

                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onSuccess(entity: DrugDetailEntity) {
                    view.success(entity)
                }
            })
    }

    /**
     * Reads the raw JSON string instead of a typed entity, because only the pkUnit field inside
     * data is needed. Its handler gets neither the view nor compositeDisposable.
     */
    fun drugSpuDetail(id: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .drugSpuDetail(id).compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java){
                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onSuccess(entity: List<BaseEntity>) {

                }

                override fun onSuccess(json: String) {
                    // The parent's string handling runs first, then the same text is parsed again
                    // here.
                    super.onSuccess(json)
                    val jsonObject = JSONObject.parseObject(json)
                    val status = jsonObject.getIntValue("code")
                    // Only code 200 goes on; any other code leaves the view untouched. Example:
                    // {"code":200,"data":{"pkUnit":"box"}} calls totalSuccess("box"), a data
                    // object without pkUnit gives "", and a missing data object calls nothing.
                    if (status == 200) {
                       val data= jsonObject.getJSONObject("data")
                        if (data != null) {
                            view.totalSuccess(data.getString("pkUnit") ?: "")
                        }
                    }
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }
            })
    }

    fun frequency(){
        // Loads the dictionary list stored under the code "pd" and reports it through
        // view.frequency.
        dictionaryData("pd",object :BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onStartNetwork(disposable: Disposable) {

            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                // An empty list returns before the view is called, so the view keeps whatever it
                // showed before.
                if (entity.isEmpty()){
                    return
                }
                val stringList= mutableListOf<String>()
                // Entries whose name is null are skipped, so stringList can be shorter than entity
                // and its positions can drift. Example: with three entries where the second has a
                // null name, stringList holds two names, and its index 1 belongs to entity index
                // 2.
                entity.forEach { data->
                    data.name?.let {
                        stringList.add(it)
                    }
                }
                view.frequency(entity,stringList)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

            override fun onSuccess(entity: DictionaryEntity) {

            }
        })
    }

    fun usage(){
        // Same flow as frequency, using the code "yf" and reporting through view.usage.
        dictionaryData("yf",object :BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onStartNetwork(disposable: Disposable) {

            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                if (entity.isEmpty()){
                    return
                }
                val stringList= mutableListOf<String>()
                entity.forEach { data->
                    data.name?.let {
                        stringList.add(it)
                    }
                }
                view.usage(entity,stringList)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

            override fun onSuccess(entity: DictionaryEntity) {

            }
        })
    }

    fun dosage(){
        // Same flow again, using the code "dcyldw" and reporting through view.dosage.
        dictionaryData("dcyldw",object :BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onStartNetwork(disposable: Disposable) {

            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                if (entity.isEmpty()){
                    return
                }
                val stringList= mutableListOf<String>()
                entity.forEach { data->
                    data.name?.let {
                        stringList.add(it)
                    }
                }
                view.dosage(entity,stringList)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

            override fun onSuccess(entity: DictionaryEntity) {

            }
        })
    }

    override fun detachView(owner: LifecycleOwner) {
        // The parent detaches first, and then the disposables are cleared.
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
