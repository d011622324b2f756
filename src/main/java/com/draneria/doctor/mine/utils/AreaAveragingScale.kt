/*
 * Reads the bitmap's pixels once and averages them along rows into a float buffer. It then
 * averages that buffer along columns and packs the result into a new ARGB_8888 bitmap. Both passes
 * use the same scale routine, which keeps four float channels per pixel, so rounding happens only
 * once, at the end.
 */
package com.draneria.doctor.mine.utils

import android.graphics.Bitmap

/**
 * Scales a bitmap down by area averaging: each target pixel is the mean of the source pixels it
 * covers, weighted by how much of each it covers, so thin strokes fade instead of vanishing.
 */
class AreaAveragingScale(private val bitmap: Bitmap) {

    /**
     * width and height must be positive, because Bitmap.createBitmap rejects zero.
     */
    fun getScaledBitmap(width: Int, height: Int): Bitmap {
        val srcW = bitmap.width
        val srcH = bitmap.height
        val src = IntArray(srcW * srcH)
        bitmap.getPixels(src, 0, srcW, 0, 0, srcW, srcH)
        // Rows first: srcW x srcH to width x srcH, then columns: to width x height.
        val rows = scale(src, srcW, srcH, width, horizontal = true)
        val out = scale(rows, width, srcH, height, horizontal = false)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(out.toColors(), 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Scales one axis of an ARGB pixel array (or, on the second pass, the channel sums of the
     * first pass) from [from] to [to] samples.
     */
    private fun scale(pixels: Any, w: Int, h: Int, to: Int, horizontal: Boolean): Array<FloatArray> {
        val from = if (horizontal) w else h
        val lines = if (horizontal) h else w
        val outW = if (horizontal) to else w
        val out = Array(outW * (if (horizontal) h else to)) { FloatArray(4) }
        // Each target sample covers ratio source samples. For example, 3 to 2 gives a ratio of
        // 1.5: sample 0 takes pixel 0 at weight 1/1.5 and pixel 1 at 0.5/1.5, and sample 1 takes
        // pixel 1 at 0.5/1.5 and pixel 2 at 1/1.5.
        val ratio = from.toFloat() / to
        for (line in 0 until lines) {
            for (t in 0 until to) {
                val start = t * ratio
                val end = start + ratio
                var s = start.toInt()
                val acc = FloatArray(4)
                // The s < from check stops float error in end from reading past the last pixel.
                while (s < end && s < from) {
                    val weight = (minOf(end, s + 1f) - maxOf(start, s.toFloat())) / ratio
                    val index = if (horizontal) line * w + s else s * w + line
                    val c = channels(pixels, index)
                    for (k in 0..3) acc[k] += c[k] * weight
                    s++
                }
                out[if (horizontal) line * to + t else t * outW + line] = acc
            }
        }
        return out
    }

    private fun channels(pixels: Any, index: Int): FloatArray = if (pixels is IntArray) {
        val p = pixels[index]
        // The channel order is alpha, red, green, blue, each from 0 to 255.
        floatArrayOf((p ushr 24 and 0xff).toFloat(), (p shr 16 and 0xff).toFloat(), (p shr 8 and 0xff).toFloat(), (p and 0xff).toFloat())
    } else {
        @Suppress("UNCHECKED_CAST")
        (pixels as Array<FloatArray>)[index]
    }

    /**
     * Rounds and clamps each channel to 0..255 before packing it back as one ARGB int.
     */
    private fun Array<FloatArray>.toColors() = IntArray(size) { i ->
        val c = this[i].map { Math.round(it).coerceIn(0, 255) }
        (c[0] shl 24) or (c[1] shl 16) or (c[2] shl 8) or c[3]
    }
}
