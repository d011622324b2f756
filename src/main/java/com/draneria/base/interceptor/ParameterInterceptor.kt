/*
 * Reads SPUtil.token anew for each request, so a token saved or cleared later applies from the
 * next call on.
 */
package com.draneria.base.interceptor

import com.draneria.base.utils.SPUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the saved access token (from login or refresh) as a Bearer Authorization header.
 */
class ParameterInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = SPUtil.token
        // A null or empty token sends the request untouched, with no Authorization header.
        if (token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
