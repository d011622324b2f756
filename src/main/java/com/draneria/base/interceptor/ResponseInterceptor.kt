/*
 * Checks each response after the call and always returns it unchanged.
 */
package com.draneria.base.interceptor

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.LoginEvent
import com.draneria.base.utils.SPUtil
import com.draneria.network.HttpManager
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Notices an expired login: HTTP 401, or 401 as the envelope's code. The stale token is dropped
 * once, and LoginEvent(3) asks MainActivity to log in again with the saved account.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Checking the token first is what makes the drop happen once: after it is cleared,
        // further 401 responses find no token and post no more LoginEvent.
        if (!SPUtil.token.isNullOrEmpty() && isExpired(response)) {
            SPUtil.token = null
            EventBus.getDefault().post(LoginEvent(3))
        }
        return response
    }

    private fun isExpired(response: Response): Boolean {
        if (response.code == 401) return true
        // Only JSON bodies are peeked, so downloads are never read into memory here.
        if (response.body?.contentType()?.subtype != "json") return false
        return try {
            // peekBody copies the body without consuming it, so the caller can still read the
            // response; JSON that is not an object gives null and counts as not expired.
            val envelope = JSON.parse(response.peekBody(Long.MAX_VALUE).string()) as? JSONObject
            envelope?.getIntValue(HttpManager.codeKey) == 401
        } catch (e: JSONException) {
            false
        }
    }
}
