/*
 * Forwards colour lookups, channel edits, string conversions, random colours and lightness checks
 * to the utilcode ColorUtils, returning packed ARGB ints unchanged. Each set*Component pair takes
 * the channel either as an Int from 0 to 0xFF or as a Float fraction from 0.0 to 1.0. The range
 * annotations are lint hints only and are not checked at run time.
 */
package com.draneria.utils

import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

object ColorUtils {
    fun getColor(@ColorRes id: Int): Int {
        return com.blankj.utilcode.util.ColorUtils.getColor(id)
    }

    /**
     * Replaces only the alpha byte: setAlphaComponent(0xFF112233.toInt(), 0x80) gives 0x80112233,
     * with red, green and blue kept.
     */
    fun setAlphaComponent(color: Int, @IntRange(from = 0x0, to = 0xFF) alpha: Int): Int {
        return com.blankj.utilcode.util.ColorUtils.setAlphaComponent(color, alpha)
    }

    /**
     * The Float form scales the fraction onto the 0 to 255 byte, so 1.0 gives full alpha and 0.0
     * makes the colour fully transparent.
     */
    fun setAlphaComponent(color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return com.blankj.utilcode.util.ColorUtils.setAlphaComponent(color, alpha)
    }

    fun setRedComponent(color: Int, @IntRange(from = 0x0, to = 0xFF) red: Int): Int {
        return com.blankj.utilcode.util.ColorUtils.setRedComponent(color, red)
    }

    fun setRedComponent(color: Int, @FloatRange(from = 0.0, to = 1.0) red: Float): Int {
        return com.blankj.utilcode.util.ColorUtils.setRedComponent(color, red)
    }

    fun setGreenComponent(color: Int, @IntRange(from = 0x0, to = 0xFF) green: Int): Int {
        return com.blankj.utilcode.util.ColorUtils.setGreenComponent(color, green)
    }

    fun setGreenComponent(color: Int, @FloatRange(from = 0.0, to = 1.0) green: Float): Int {
        return com.blankj.utilcode.util.ColorUtils.setGreenComponent(color, green)
    }

    fun setBlueComponent(color: Int, @IntRange(from = 0x0, to = 0xFF) blue: Int): Int {
        return com.blankj.utilcode.util.ColorUtils.setBlueComponent(color, blue)
    }

    fun setBlueComponent(color: Int, @FloatRange(from = 0.0, to = 1.0) blue: Float): Int {
        return com.blankj.utilcode.util.ColorUtils.setBlueComponent(color, blue)
    }

    fun string2Int(colorString: String): Int {
        return com.blankj.utilcode.util.ColorUtils.string2Int(colorString)
    }

    /**
     * The RGB string drops the alpha byte, while int2ArgbString keeps it as the first two hex
     * digits.
     */
    fun int2RgbString(colorInt: Int): String {
        return com.blankj.utilcode.util.ColorUtils.int2RgbString(colorInt)
    }

    fun int2ArgbString(colorInt: Int): String {
        return com.blankj.utilcode.util.ColorUtils.int2ArgbString(colorInt)
    }

    fun getRandomColor(): Int {
        return com.blankj.utilcode.util.ColorUtils.getRandomColor()
    }

    fun getRandomColor(supportAlpha: Boolean): Int {
        return com.blankj.utilcode.util.ColorUtils.getRandomColor(supportAlpha)
    }

    fun isLightColor(color: Int): Boolean {
        return com.blankj.utilcode.util.ColorUtils.isLightColor(color)
    }
}
