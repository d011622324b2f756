/*
 * Forwards brightness queries and changes to the utilcode BrightnessUtils and returns its results
 * unchanged. The Boolean setters report the library's own success flag, and the system-wide calls
 * are kept apart from the per-window calls.
 */
package com.draneria.utils

import android.view.Window

object BrightnessUtils {
    fun isAutoBrightnessEnabled(): Boolean {
        return com.blankj.utilcode.util.BrightnessUtils.isAutoBrightnessEnabled()
    }

    fun setAutoBrightnessEnabled(enabled: Boolean): Boolean {
        return com.blankj.utilcode.util.BrightnessUtils.setAutoBrightnessEnabled(enabled)
    }

    fun getBrightness(): Int {
        return com.blankj.utilcode.util.BrightnessUtils.getBrightness()
    }

    fun setBrightness(brightness: Int): Boolean {
        return com.blankj.utilcode.util.BrightnessUtils.setBrightness(brightness)
    }

    /**
     * Changes brightness only for the given window, through its layout attributes, and leaves the
     * system setting alone.
     */
    fun setWindowBrightness(window: Window, brightness: Int) {
        com.blankj.utilcode.util.BrightnessUtils.setWindowBrightness(window, brightness)
    }

    fun getWindowBrightness(window: Window): Int {
        return com.blankj.utilcode.util.BrightnessUtils.getWindowBrightness(window)
    }
}
