/*
 * Fetches the authentication record from /user/doctor/auth/info and passes the resulting ParamAuth
 * to the view's success. As in AboutPresenter, the view and compositeDisposable are handed to
 * BaseResponse. Only the single-entity onSuccess acts on the response, and detachView clears the
 * composite when the view detaches.
 */
package com.draneria.doctor.mine.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.AuthContract
import com.draneria.doctor.mine.model.AuthModel
import com.draneria.doctor.mine.model.ParamAuth
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AuthPresenter : BaseMVPPresenter<AuthContract.View, AuthContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuthContract.Model {
        return AuthModel()
    }

    @SuppressLint("CheckResult")
    fun authInfo() {
        // This is a single-object request, paired with the single-entity onSuccess below;
        // AboutPresenter uses doGetList and the list callback instead.
        RetrofitUtils.getInstance()
            .doGet(
                url = "/user/doctor/auth/info",
                baseResponse = object :
                    BaseResponse<ParamAuth>(ParamAuth::class.java, getView(), compositeDisposable) {
                    override fun onSuccess(entity: ParamAuth) {
                        getView().success(entity)
                    }

                    override fun onSuccess(entity: MutableList<ParamAuth>) {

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
     * Clears after the base detach, so subscriptions held in the composite stop before a later
     * attach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
