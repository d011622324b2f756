/*
 * Forwards status-bar height, visibility queries and visibility changes to the utilcode BarUtils,
 * adding no logic. The two setStatusBarVisibility overloads differ only in taking an Activity or a
 * Window.
 */
package com.draneria.utils

import android.app.Activity
import android.view.Window

object BarUtils {
    fun getStatusBarHeight(): Int {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
    }

    fun setStatusBarVisibility(activity: Activity, isVisible: Boolean) {
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(activity, isVisible)
    }

    fun setStatusBarVisibility(window: Window, isVisible: Boolean) {
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(window, isVisible)
    }

    fun isStatusBarVisible(activity: Activity): Boolean {
        return com.blankj.utilcode.util.BarUtils.isStatusBarVisible(activity)
    }
}
