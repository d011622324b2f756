/*
 * Forwards every call unchanged to the utilcode ToastUtils, so short and long toasts can be shown
 * from a string resource, plain text, or a resource or string format with arguments, and the
 * current toast cancelled. getDefaultMaker and make hand back the library's ToastUtils object so a
 * caller can configure a toast beyond these helpers.
 */
package com.draneria.utils

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

object ToastUtil {

    fun showShort(@StringRes resId: Int) {
        ToastUtils.showShort(resId)
    }

    fun showShort(text: CharSequence) {
        ToastUtils.showShort(text)
    }

    fun showShort(@StringRes resId: Int, vararg objects: Any) {
        ToastUtils.showShort(resId, *objects)
    }

    /**
     * The spread operator passes the arguments as the library's own varargs rather than as one
     * array.
     */
    fun showShort(format: String, vararg objects: Any) {
        ToastUtils.showShort(format, *objects)
    }

    fun showLong(@StringRes resId: Int) {
        ToastUtils.showLong(resId)
    }

    fun showLong(text: CharSequence) {
        ToastUtils.showLong(text)
    }

    fun showLong(@StringRes resId: Int, vararg objects: Any) {
        ToastUtils.showLong(resId, *objects)
    }

    fun showLong(format: String, vararg objects: Any) {
        ToastUtils.showLong(format, *objects)
    }

    fun cancel() {
        ToastUtils.cancel()
    }

    fun getDefaultMaker(): ToastUtils {
        return ToastUtils.getDefaultMaker()
    }

    fun make(): ToastUtils {
        return ToastUtils.make()
    }

}
