/*
 * Drives the settings screen by checking the server for a newer app version and posting the
 * account-cancel request. checkVersion subscribes through HttpManager with an observer that
 * compares the server version with the installed version name. It then either passes the entity to
 * the view or shows a message through show. logout posts a JSON request and tells the view once
 * the raw response arrives. Both observers receive the view and the shared disposable set, which
 * detachView clears.
 */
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

    /**
     * Returns a positive number when a is newer than b, a negative one when it is older, and 0
     * when they are equal. For example, "2.1" against "2.1.0" gives 0, because the shorter list is
     * padded with zeros inside the loop.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { it.toInt() }
        val y = b.split(".").map { it.toInt() }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    fun checkVersion() {
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
            .checkVersion("小鹏云医安卓", "dev")
            .compose(HttpManager.rxUd())
            .subscribe(object :BaseResponse<CheckVersionEntity>(CheckVersionEntity::class.java,view,compositeDisposable){
                override fun onSuccess(entity: CheckVersionEntity) {
                    // Versions are split on dots and compared part by part as integers, a missing
                    // part counting as 0; for example, "2.1.0" against "2.0.9" offers the update.
                    // A null server version gives 0 and shows the up-to-date message. Any part
                    // that is not a number makes toInt throw.
                    if ((entity.version?.let { compareVersion(it, AppUtils.getAppVersionName()) } ?: 0) > 0) {
                        view.checkVersion(entity)
                    } else {
                        show("当前已是最新版")
                    }
                }

                // Only the single-entity result is acted on; the list, start and finish callbacks
                // do nothing here.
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

                // The view is told only after the base class has handled the raw JSON, whatever
                // the response body contains; the typed callbacks above are all empty.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    view.logoutSuccess()
                }
            }, isJson = true
        )
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposes whatever disposables the shared set holds when the view detaches.
        compositeDisposable.clear()
    }
}
