/*
 * Forwards dp-to-pixel conversion and the screen-width lookup to the blankj utilcode helpers.
 */
package com.draneria.utils

import com.blankj.utilcode.util.SizeUtils

object ScreenUtils {

    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

    /**
     * Full screen width in pixels.
     */
    fun getScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
}
