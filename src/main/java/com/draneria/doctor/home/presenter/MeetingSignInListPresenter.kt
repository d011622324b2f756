/*
 * Pages the meeting list for the sign-in screen, optionally filtered by status and name, parsing
 * the raw body itself and reporting through meetingListSuccess or onFailed. Requests are tracked
 * and disposed on detachView.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.onError
import com.draneria.doctor.home.api.Api
import com.draneria.doctor.home.contract.MeetingSignInListContract
import com.draneria.doctor.home.entity.MeetingListEntity
import com.draneria.doctor.home.model.MeetingSignInListModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class MeetingSignInListPresenter : BaseMVPPresenter<MeetingSignInListContract.View, MeetingSignInListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): MeetingSignInListContract.Model = MeetingSignInListModel()

    /**
     * One page of the meetings, of one status (type) or all of them (null), by name when searching.
     */
    fun meetingList(page: Int, name: String?, type: Int?) {
        // afterNetwork is called when the request completes.
        RetrofitUtils.getInstance().getRequest(Api.meetingList, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val entity = JSONObject.parseObject(t.string(),
                    object : TypeToken<BaseListEntity<MeetingListEntity>>() {}.type) as BaseListEntity<MeetingListEntity>
                // Code 200 with no list reports an empty list; any other code sends the server's
                // message.
                if (entity.code == 200) view.meetingListSuccess(entity.data?.list ?: listOf()) else view.onFailed(entity.message)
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
            // name and type are put even when null; meetingList(1, null, 1) asks for page 1 of
            // type 1 with no name filter.
            put("name", name)
            put("type", type)
        }
    }

    /**
     * Disposes the pending list request on detach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
