/*
 * Loads drug categories in two steps. getDrugList fetches the top-level categories, marks the
 * first one as checked and hands them to view.leftSuccess. getDrugDetail fetches the entries of
 * one category by id and hands them to view.rightSuccess. Both requests are subscribed through a
 * BaseResponse that receives the view and the shared compositeDisposable, and detachView clears
 * that container after the base class detaches.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.AddCommonDrugsContract
import com.draneria.doctor.home.entity.DrugTypeEntity
import com.draneria.doctor.home.model.AddCommonDrugsModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AddCommonDrugsPresenter :
    BaseMVPPresenter<AddCommonDrugsContract.View, AddCommonDrugsContract.Model>() {

    private val compositeDisposable = CompositeDisposable() //解绑容器,防止内存泄露

    override fun createModel(): AddCommonDrugsContract.Model = AddCommonDrugsModel()

    /**
     * 获取药品大类
     */
    fun getDrugList() {
        RetrofitUtils.getInstance()
        val drugs = HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
        // The category endpoint is called with an empty parameter map.
        drugs.get("/shopstore/doctor/drugs/category/firstList", mutableMapOf<String, Any>())
            .compose(HttpManager.rxUd())
            .subscribe(object :
                BaseResponse<DrugTypeEntity>(DrugTypeEntity::class.java, view, compositeDisposable) {
                // Only the list form of onSuccess passes data to the view; the other overrides in
                // this object do nothing.
                override fun onSuccess(entity: List<DrugTypeEntity>) {
                    // The first category is checked only when the list is not empty; an empty list
                    // goes to the view unchanged.
                    if (entity.size > 0) {
                        entity[0].isChecked = true
                    }
                    view.leftSuccess(entity)
                }

                override fun onFailure(message: String) {}

                override fun onFinishNetwork() {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onSuccess(entity: DrugTypeEntity) {}
            })
    }

    /**
     * 获取药品分类详情
     */
    fun getDrugDetail(id: String) {
        val drugDetail = HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
        // The category id goes only to drugTypeDetail, and the result is passed to the view as it
        // arrives.
        drugDetail.drugTypeDetail(id).compose(HttpManager.rxUd())
            .subscribe(object :
                BaseResponse<DrugTypeEntity>(
                    DrugTypeEntity::class.java,
                    view,
                    compositeDisposable
                ) {
                // The right-hand list is not pre-selected, unlike the categories in getDrugList.
                override fun onSuccess(entity: List<DrugTypeEntity>) {
                    view.rightSuccess(entity)
                }

                override fun onFailure(message: String) {}

                override fun onFinishNetwork() {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onSuccess(entity: DrugTypeEntity) {}
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear disposes the tracked subscriptions but leaves the container usable, so requests
        // made after a later attach can still be added.
        compositeDisposable.clear() //解绑
    }
}
