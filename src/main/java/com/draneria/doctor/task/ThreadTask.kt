/*
 * Keeps the login tokens fresh in the background while the user is logged in. refreshTokenTask
 * builds a named task with a 1,200,000 ms delay, which is 20 minutes. The task calls the refresh
 * endpoint and stores the new access and refresh tokens. Its success callback calls
 * refreshTokenTask again only if the user is still logged in, so the chain ends after logout.
 */
package com.draneria.doctor.task

import com.draneria.base.http.BaseResponse
import com.draneria.base.task.ExecutorManager
import com.draneria.base.utils.SPUtil
import com.draneria.doctor.login.api.UrlService
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.disposables.Disposable
import com.draneria.utils.LogUtil

fun refreshTokenTask() {
    ExecutorManager.newBuilder(2)
            .setName("refreshToken")
            .setPriority(Thread.NORM_PRIORITY)
            .build()
            .onStart { threadName -> LogUtil.d("RefreshTokenThread", "$threadName 线程已启动") }
            .onSuccess { threadName ->
                LogUtil.d("RefreshTokenThread", "$threadName 线程已执行完毕")
                // Each finished run builds a new task with the same delay instead of looping, so
                // the next refresh is queued only after this one ends.
                if (SPUtil.Login.isLogin())
                    refreshTokenTask()
            }
            .onError { threadName, e -> LogUtil.e("RefreshTokenThread", "发生线程错误：$threadName ==== ${e.localizedMessage}") }
            .setDelay(1200000)
            .execute {
                // Checked again inside the task because logout can happen during the delay. When
                // logged out, no request is made.
                if (!SPUtil.Login.isLogin())
                    return@execute
                HttpManager.getInstance().instanceRetrofit(UrlService::class.java)
                        .refreshToken(SPUtil.getRefreshToken() ?: "")
                        .compose(HttpManager.rxUd())
                        .subscribe(object : BaseResponse<LoginEntity>(LoginEntity::class.java) {
                            override fun onSuccess(entity: LoginEntity) {
                                // Both tokens are replaced from the same response, so the stored
                                // pair comes from one refresh.
                                SPUtil.setToken(entity.access_token)
                                SPUtil.setRefreshToken(entity.refresh_token)
                            }

                            override fun onSuccess(entity: List<LoginEntity>) {

                            }

                            override fun onFailure(message: String) {

                            }

                            override fun onStartNetwork(disposable: Disposable) {

                            }

                            override fun onFinishNetwork() {

                            }
                        })
            }
}
