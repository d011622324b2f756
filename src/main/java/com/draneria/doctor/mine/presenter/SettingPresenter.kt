package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.ApiService
import com.draneria.doctor.mine.contract.SettingContract
import com.draneria.doctor.mine.entity.CheckVersionEntity
import com.draneria.doctor.mine.model.SettingModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SettingPresenter : BaseMVPPresenter<SettingContract.View, SettingContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SettingContract.Model {
        return SettingModel()
    }

    fun checkVersion() {
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
            .checkVersion("小鹏云医安卓", "dev")
            .compose(HttpManager.rxUd())
            .subscribe(object :BaseResponse<CheckVersionEntity>(CheckVersionEntity::class.java,view,compositeDisposable){
                override fun onSuccess(entity: CheckVersionEntity) {
                    // Dots are stripped and the digits compared as integers; for example, "2.1.0"
                    // becomes 210 against "2.0.9" as 209, so the update is offered. A null server
                    // version gives 0 and shows the up-to-date message. Any non-digit left after
                    // removing dots makes toInt throw.
                    if ((entity.version?.replace(".", "")?.toInt()?.compareTo(AppUtils.getAppVersionName().replace(".", "").toInt()) ?: 0) > 0) {
                        view.checkVersion(entity)
                    } else {
                        // Any result not strictly greater, including equal versions, counts as
                        // already up to date.
                        show("当前已是最新版")
                    }
                }

                override fun onSuccess(entity: List<CheckVersionEntity>) {

                }

                override fun onFailure(message: String) {
                    show(message)
                }

                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onFinishNetwork() {

                }

            })
    }

    fun logout() {
        // isJson = true sends the request with a JSON body rather than as form fields.
        RetrofitUtils.getInstance().post(
            "/system/api/doctor/cancel-account",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {

                }

                override fun onSuccess(entity: List<BaseEntity>) {

                }

                override fun onFailure(message: String) {

                }

                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onFinishNetwork() {

                }

                // Logout is reported from the raw JSON callback, after the base handling in super,
                // not from the typed onSuccess, which is left empty.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    view.logoutSuccess()
                }
            }, isJson = true
        )
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
