/*
 * String extensions that pass the receiver string to LogUtil's error or debug log.
 */
package com.draneria.utils

fun String.logE() {
    LogUtil.e(this)
}

fun String.logD() {
    LogUtil.d(this)
}
