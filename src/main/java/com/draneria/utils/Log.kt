/*
 * Routes debug, info and error messages to android.util.Log, under the caller's tag or a shared
 * default tag, until closeLog() turns every call into a no-op.
 */
package com.draneria.utils

import android.util.Log

/**
 * Thin wrapper over android.util.Log that closeLog() silences for the whole app; the String
 * extensions logE/logD live in LogUtil.kt.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    /**
     * Volatile, so a closeLog() made on one thread reaches the logging calls on all other threads.
     */
    @Volatile
    private var isShow = true

    fun closeLog() {
        isShow = false
    }

    fun d(msg: String) {
        d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        if (isShow) Log.d(tag, msg)
    }

    fun i(msg: String) {
        i(TAG, msg)
    }

    fun i(tag: String, msg: String) {
        if (isShow) Log.i(tag, msg)
    }

    fun e(msg: String) {
        e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        if (isShow) Log.e(tag, msg)
    }
}
