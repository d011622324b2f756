/*
 * Pages the case solicitations and uploads chosen patients to one of them. The list is parsed here
 * from the raw body; the upload goes through BaseResponse, whose onComplete is extended so
 * addSuccess fires only after the request has finished. Both requests are tracked in
 * compositeDisposable and disposed on detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.SolicitationListContract
import com.draneria.doctor.home.entity.SolicitationEntity
import com.draneria.doctor.home.model.SolicitationListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class SolicitationListPresenter : BaseMVPPresenter<SolicitationListContract.View, SolicitationListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): SolicitationListContract.Model = SolicitationListModel()

    /**
     * One page of the case solicitations.
     */
    fun list(page: Int) {
        // afterNetwork is called on completion of the list request.
        RetrofitUtils.getInstance().getRequest(Api.docList, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val entity = JSONObject.parseObject(t.string(),
                    object : TypeToken<BaseListEntity<SolicitationEntity>>() {}.type) as BaseListEntity<SolicitationEntity>
                // Only code 200 gives a list, and a null list becomes empty; any other code sends
                // the server's message.
                if (entity.code == 200) view.success(entity.data?.list ?: listOf()) else view.onFailed(entity.message)
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.onError())
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        }) {
            // The page size is fixed at 10.
            put("limit", 10)
            put("page", page)
        }
    }

    /**
     * Uploads the chosen patients (ids joined by commas) to the case solicitation [id].
     */
    fun add(id: String, patientIds: String) {
        RetrofitUtils.getInstance().post(Api.addSolicitation,
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                // Set by onSuccess and read in onComplete; each call of add builds a new response
                // object, so the flag always starts false.
                private var added = false

                override fun onSuccess(entity: BaseEntity) {
                    // Does not notify the view yet; that waits for onComplete.
                    added = true
                }

                /** The list reloads once this request is over: its afterNetwork would end a refresh begun before. */
                override fun onComplete() {
                    // super runs first, so the base completion work is done before addSuccess
                    // starts a reload.
                    super.onComplete()
                    // If the request failed, added stays false and addSuccess is not called.
                    if (added) view.addSuccess()
                }

                override fun onFailure(message: String) {
                }
            }) {
            // patientIds is one string, for example "12,34" for two patients.
            put("id", id)
            put("patientIds", patientIds)
        }
    }

    /**
     * Disposes pending list and upload requests when the view detaches.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
