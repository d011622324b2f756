/*
 * Fetches paged invite lists as raw JSON, turning code 200 into a list for the view and any other
 * code into its message. Requests are kept in compositeDisposable and disposed when the view
 * detaches.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.InviteContract
import com.draneria.doctor.home.entity.InviteEntity
import com.draneria.doctor.home.model.InviteModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class InvitePresenter : BaseMVPPresenter<InviteContract.View, InviteContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): InviteContract.Model = InviteModel()

    /**
     * One page of the patients (type 1) or doctors (type 2) the doctor invited.
     */
    fun inviteList(page: Int, type: Int) {
        // Uses getRequest and fills the parameters with put inside the builder block.
        RetrofitUtils.getInstance().getRequest(Api.inviteList, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The cast is unchecked; the TypeToken's type tells fastjson the element type
                // InviteEntity.
                val entity = JSONObject.parseObject(t.string(),
                    object : TypeToken<BaseListEntity<InviteEntity>>() {}.type) as BaseListEntity<InviteEntity>
                // A null list becomes an empty one, so a page with no data still reports success.
                if (entity.code == 200) view.success(entity.data?.list ?: listOf()) else view.onFailed(entity.message)
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        }) {
            // The page size is fixed at 10; callers choose only the page and type.
            put("limit", 10)
            put("page", page)
            put("type", type)
        }
    }

    /**
     * Disposes the pending list request when the view detaches.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
