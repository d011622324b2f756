/*
 * Submits a name and ID-card number for identity verification and reports the outcome to the view.
 * verify posts both fields as JSON and maps the observer's callbacks straight onto the view's
 * success, failure and loading hooks. detachView clears the shared disposable set.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.UserInfoNameContract
import com.draneria.doctor.mine.model.UserInfoNameModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class UserInfoNamePresenter : BaseMVPPresenter<UserInfoNameContract.View, UserInfoNameContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): UserInfoNameContract.Model {
        return UserInfoNameModel()
    }

    fun verify(name:String,idCard:String) {
        RetrofitUtils.getInstance().post("/system/i/tencent/idcard/verify",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, null, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                    view.success()
                }

                override fun onSuccess(entity: List<BaseEntity>) {}

                override fun onFailure(message: String) {
                    view.onFailed(message)
                }

                override fun onStartNetwork(disposable: Disposable) {
                    // The loading state carries a fixed progress label, which stays until
                    // onFinishNetwork ends it through afterNetwork.
                    view.beforeNetwork("身份认证中")
                }

                override fun onFinishNetwork() {
                    view.afterNetwork()
                }
            }, isJson = true) {
            this["name"] = name
            this["idCard"] = idCard
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
