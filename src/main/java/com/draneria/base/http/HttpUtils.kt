/*
 * Sends the dictionary query and turns a failed request's exception into a Chinese message for the
 * user, e.g. an HTTP 500 gives 服务器异常（500） and an unmatched exception without a message gives 未知错误.
 */
package com.draneria.base.http

import com.alibaba.fastjson.JSONException
import com.draneria.base.entity.DictionaryEntity
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Loads the dictionary group [key] (e.g. "pd", "nation"); the entries arrive as a list.
 */
fun dictionaryData(key: String, response: BaseResponse<DictionaryEntity>) {
    // The group name is the single query parameter, e.g. group=nation, and the given response
    // subscribes directly, so its own callbacks receive the list and any failure.
    HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
        .get("/system/m/dictionary/group", mapOf("group" to key))
        .compose(HttpManager.rxUd())
        .subscribe(response)
}

/**
 * A message for the user about a failed request.
 */
fun Throwable.onError(): String = when (this) {
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is HttpException -> "服务器异常（${code()}）"
    is JSONException, is JsonParseException -> "数据解析失败"
    else -> message ?: "未知错误"
}

// Renamed on the JVM: it would clash with the extension above.
@JvmName("errorMessage")
fun onError(e: Throwable): String = e.onError()
