/*
 * Loads a list of help entries and hands it to the view. The model comes from createModel, but the
 * request goes straight through RetrofitUtils. compositeDisposable is the one container for this
 * presenter's subscriptions, and detachView clears whatever it holds when the lifecycle owner
 * detaches.
 */
package com.draneria.doctor.mine.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.AboutContract
import com.draneria.doctor.mine.entity.HelpEntity
import com.draneria.doctor.mine.model.AboutModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AboutPresenter : BaseMVPPresenter<AboutContract.View, AboutContract.Model>() {

    /**
     * It is cleared in detachView, not disposed, so the composite still accepts new subscriptions
     * if the presenter is attached again.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): AboutContract.Model {
        return AboutModel()
    }

    /**
     * 获取帮助列表
     */
    @SuppressLint("CheckResult")
    fun helpList() {
        // The view and compositeDisposable go into the BaseResponse constructor rather than being
        // handled in onStartNetwork. Only the list form of onSuccess forwards data to the view.
        RetrofitUtils.getInstance()
            .doGetList(
                url = "/cms/doctor/know/listHelp",
                baseResponse = object :
                    BaseResponse<HelpEntity>(HelpEntity::class.java, getView(), compositeDisposable) {
                    override fun onSuccess(entity: HelpEntity) {

                    }

                    override fun onSuccess(entity: MutableList<HelpEntity>) {
                        getView().success(entity)
                    }

                    override fun onFailure(message: String) {

                    }

                    override fun onFinishNetwork() {

                    }

                    override fun onStartNetwork(disposable: Disposable) {

                    }
                }
            )
    }

    /**
     * The base detach runs first. Clearing the composite then disposes the subscriptions it holds,
     * so they deliver no further results.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
