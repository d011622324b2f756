/*
 * Wraps mPaaS push SDK calls, each made with the application context. They cover SDK start-up,
 * clearing the launcher badge, the privacy consent state, and binding the saved push token to the
 * saved IM user id. The token and user id come from local preferences, and bind and unBind return
 * early without doing anything unless both are present.
 */
package com.draneria.doctor.push

import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mps.adapter.api.MPPush
import com.draneria.base.BaseApplication
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.utils.LogUtil

object MPaasImpl {
    fun init() {
        MPPush.init(BaseApplication.getApplication())
    }

    fun cleanBadge() {
        // The badge's activity is set first, then auto-clear is enabled and the current badges are
        // cleared.
        MPPush.setBadgeActivityClassName(BaseApplication.getApplication(), "com.draneria.doctor.SplashActivity")
        MPPush.setBadgeAutoClearEnabled(BaseApplication.getApplication(), true)
        MPPush.clearBadges(BaseApplication.getApplication())
    }

    fun privacyAgree() {
        QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(BaseApplication.getApplication())
    }

    fun cleanPrivacy() {
        QuinoxlessPrivacyUtil.clearPrivacyState(BaseApplication.getApplication())
    }

    fun bind() {
        val token = AndroidSPUtil.getPushToken() ?: return
        val userId = SPUtil.getImId() ?: return
        Thread{
            try {
                // Unbinding before binding means a repeated bind of the same pair starts from a
                // detached state. The calls run on a new thread, off the caller's thread, and any
                // exception is only printed.
                MPPush.unbind(BaseApplication.getApplication(), userId, token)
                MPPush.bind(BaseApplication.getApplication(), userId, token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    fun unBind() {
        val token = AndroidSPUtil.getPushToken() ?: return
        val userId = SPUtil.getImId() ?: return
        // The privacy state is cleared on the caller's thread, before the unbind thread starts.
        cleanPrivacy()
        Thread{
            try {
                MPPush.unbind(BaseApplication.getApplication(), userId, token)
            } catch (e: Exception) {
                LogUtil.d("Push Bind : ${e.message}")
            }
        }.start()

    }
}
