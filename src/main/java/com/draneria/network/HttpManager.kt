/*
 * Builds Retrofit services over OkHttp from mutable settings: time unit, write and connect
 * timeouts, base URL and global interceptors. instanceRetrofit caches one client and Retrofit
 * together with a snapshot of those settings, and rebuilds them when any setting differs. Calls
 * with extra interceptors get their own derived client on each call. The companion keeps the
 * response-envelope keys and success code set by init, and an io-to-main scheduler transformer.
 */
package com.draneria.network

import android.app.Application
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit/OkHttp factory. The settings are read whenever a service is created, so they must be
 * set (see SynchronousTask) before the first request.
 */
class HttpManager private constructor() {

    /**
     * Applies to both timeouts.
     */
    var timeUnit: TimeUnit = TimeUnit.SECONDS

    var writeTimeout: Long = 30

    var connectTimeout: Long = 30

    var baseUrl: String = ""

    /** Added to every client, in the order given. */
    private val globalInterceptors = mutableListOf<Interceptor>()

    /** The shared client and Retrofit, with the settings they were built from. */
    private var built: Pair<List<Any>, Retrofit>? = null

    fun addInterceptorList(interceptor: Interceptor) {
        globalInterceptors.add(interceptor)
    }

    /**
     * Creates [service] on the shared Retrofit; an [interceptorList] (e.g. a progress interceptor)
     * gets a client of its own that still shares the connection pool.
     */
    @Synchronized
    fun <T> instanceRetrofit(
        service: Class<T>,
        interceptorList: MutableList<Interceptor> = mutableListOf()
    ): T {
        // toList copies the interceptors, so adding one later changes the key. Example:
        // writeTimeout changed from 30 to 60 makes the next call build a new client.
        val key = listOf<Any>(timeUnit, writeTimeout, connectTimeout, baseUrl, globalInterceptors.toList())
        // List equality compares each element, so the cache is reused only when every setting
        // matches the snapshot.
        val shared = built?.takeIf { it.first == key }?.second
            ?: retrofit(
                OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, timeUnit)
                    .writeTimeout(writeTimeout, timeUnit)
                    .apply { globalInterceptors.forEach { addInterceptor(it) } }
                    .build()
            ).also { built = key to it }
        // Calls with no extra interceptors share one Retrofit, and with it one service
        // configuration.
        if (interceptorList.isEmpty()) {
            return shared.create(service)
        }
        // The cast holds because retrofit() always receives an OkHttpClient. Extra interceptors
        // run after the global ones.
        val client = (shared.callFactory() as OkHttpClient).newBuilder()
            .apply { interceptorList.forEach { addInterceptor(it) } }
            .build()
        // Builds a new, uncached Retrofit for each call that has extra interceptors.
        return retrofit(client).create(service)
    }

    /**
     * Retrofit rejects a baseUrl that is not a full http(s) URL whose path ends in a slash, so
     * baseUrl must be set first.
     */
    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    companion object {
        // The getter is renamed so that it does not clash with getInstance() on the JVM.
        @get:JvmName("sharedInstance")
        val instance: HttpManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpManager() }

        // Returns the same lazily created singleton as instance.
        @JvmStatic
        fun getInstance() = instance

        /** Envelope keys and the success code, as given to [init]; read by BaseResponse. */
        @JvmStatic
        var codeKey = "code"
            // Only init may change these four values.
            private set

        @JvmStatic
        var messageKey = "message"
            private set

        @JvmStatic
        var dataKey = "data"
            private set

        @JvmStatic
        var successCode = 200
            private set

        /**
         * Sets the response envelope `{codeKey, messageKey, dataKey}` and the code that means
         * success. The application is handed to RetrofitUtils, whose downloads need it.
         */
        @JvmStatic
        fun init(
            application: Application,
            codeKey: String,
            messageKey: String,
            dataKey: String,
            successCode: Int
        ) {
            this.codeKey = codeKey
            this.messageKey = messageKey
            this.dataKey = dataKey
            // An int compared with the envelope's code field.
            this.successCode = successCode
            // Runs last, after the envelope settings are in place.
            RetrofitUtils.init(application)
        }

        /** Runs the request on the io scheduler and delivers on the main thread. */
        @JvmStatic
        fun <T : Any> rxUd(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
