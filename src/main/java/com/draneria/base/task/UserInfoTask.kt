/*
 * Posts the doctor-info request with no view attached and replaces SPUtil.userInfoEntity with the
 * result before callback.success runs. Failure, list results and the network hooks are ignored, so
 * on any failure the callback is never called and the stored entity stays as it was.
 */
package com.draneria.base.task

import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.SPUtil
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads the logged-in doctor's info into SPUtil.userInfoEntity; callback runs only once it is
 * stored.
 */
fun userInfoTask(callback: Callback) {
    RetrofitUtils.instance.post("/hospital/doctor/doctorinfo/info",
        object : BaseResponse<UserInfoEntity>(UserInfoEntity::class.java) {
            override fun onSuccess(entity: UserInfoEntity) {
                SPUtil.userInfoEntity = entity
                callback.success()
            }

            override fun onSuccess(entity: List<UserInfoEntity>) {
            }

            override fun onFailure(message: String) {
            }

            override fun onStartNetwork(d: Disposable) {
            }

            override fun onFinishNetwork() {
            }
        })
}
