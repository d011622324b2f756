/*
 * Validates an authentication change, posts it with isJson set, and reports progress, success and
 * failure to the view. The checks run in order: avatar, practiceUrl, qualificationsUrl. The first
 * empty one shows its prompt and ends the call with no request. Each subscription is added to
 * compositeDisposable, so detachView can cancel an unfinished submission.
 */
package com.draneria.doctor.mine.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.AuthChangeContract
import com.draneria.doctor.mine.model.AuthChangeModel
import com.draneria.doctor.mine.model.ParamAuth
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AuthChangePresenter : BaseMVPPresenter<AuthChangeContract.View, AuthChangeContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuthChangeContract.Model {
        return AuthChangeModel()
    }

    /**
     * 认证信息变更提交
     */

    @SuppressLint("CheckResult")
    fun updateAuth(paramAuth: ParamAuth) {
        // isNullOrEmpty treats both null and "" as missing. A value of " " is not empty, so it
        // passes.
        if (paramAuth.avatar.isNullOrEmpty()) {
            show("请上传头像")
            return
        }
        if (paramAuth.practiceUrl.isNullOrEmpty()) {
            show("请上传医师执业证书")
            return
        }
        if (paramAuth.qualificationsUrl.isNullOrEmpty()) {
            show("请上传医师资格证书")
            return
        }

        // This BaseResponse receives only the entity class. View updates and disposable tracking
        // are done in the overrides below.
        RetrofitUtils.getInstance().post(url = "/user/doctor/auth/update",
            baseResponse = object:BaseResponse<ParamAuth>(ParamAuth::class.java) {
                override fun onSuccess(entity: ParamAuth) {
                    getView().updateSuccess()
                }

                override fun onSuccess(entity: MutableList<ParamAuth>) {

                }

                override fun onFailure(message: String) {
                    getView().onFailed(message)
                }

                override fun onFinishNetwork() {
                    getView().afterNetwork()
                }

                // Adding the disposable here is what lets detachView cancel the post.
                // beforeNetwork and afterNetwork bracket the request for the view.
                override fun onStartNetwork(disposable: Disposable) {
                    getView().beforeNetwork("正在提交认证信息")
                    compositeDisposable.add(disposable)
                }
            },
            isJson = true
        ) {
            // The params are filled from dataToMap(paramAuth), so the fields checked above are
            // sent along with the rest of paramAuth.
            putAll(dataToMap(paramAuth))
        }
    }
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
