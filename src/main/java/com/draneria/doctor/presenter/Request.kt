/*
 * Lets a parameter map start its own call on the RetrofitUtils instance and hands the raw
 * ResponseBody to the caller's observer.
 */
package com.draneria.doctor.presenter

import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import okhttp3.ResponseBody

/**
 * GET [url] with this map as its query parameters.
 */
fun Map<String, Any?>.request(url: String, observer: Observer<in ResponseBody>) {
    RetrofitUtils.instance.get(api = url, params = this, subscriber = observer)
}
