/*
 * Wraps the utilcode Utils: init stores the Application in that library, and app reads it back for
 * callers such as GlideUtils.
 */
package com.draneria.utils

import android.app.Activity
import android.app.Application

object Utils {
    fun init(app: Application) {
        com.blankj.utilcode.util.Utils.init(app)
    }
    val app: Application
        get() = com.blankj.utilcode.util.Utils.getApp()

    interface OnAppStatusChangedListener {
        fun onForeground(activity: Activity)
        fun onBackground(activity: Activity)
    }
}
