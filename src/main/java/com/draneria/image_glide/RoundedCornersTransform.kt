/*
 * Center-crops a Glide bitmap to the aspect ratio of the requested output size and draws it
 * through a BitmapShader as a rounded rectangle. Corners not enabled through setNeedCorner are
 * painted back as square, so the flags must be set before Glide calls transform. The output bitmap
 * comes from Glide's BitmapPool, which is fetched lazily with the constructor's context, and is
 * returned wrapped in a BitmapResource tied to that pool. Equality, hashCode and the disk cache
 * key are built from the id string and the radius.
 */
package com.draneria.image_glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundedCornersTransform constructor(
    context: Context?, private var radius: Float
) : Transformation<Bitmap> {

    /**
     * Fed into both hashCode and the disk cache key, so changing this text changes every cache key
     * this transform produces.
     */
    private val id = "com.bumptech.glide.transformations.FillSpace"
    private val idBytes = id.toByteArray(Key.CHARSET)

    /**
     * BitmapPool，首次使用时从Glide单例中获取
     */
    private val mBitmapPool: BitmapPool by lazy {
        // Resolved on first access inside transform, so the context given to the constructor must
        // be non-null by then.
        Glide.get(context!!).bitmapPool
    }


    /**
     * 是否需要设置左上角圆角
     */
    private var isLeftTop: Boolean = false

    /**
     * 是否需要设置右上角角圆角
     */
    private var isRightTop: Boolean = false

    /**
     * 是否需要设置左下角圆角
     */
    private var isLeftBottom: Boolean = false

    /**
     * 是否需要设置右下角圆角
     */
    private var isRightBotoom: Boolean = false


    /**
     * 设置需要圆角的位置
     *
     * @param leftTop     启用左上角圆角
     * @param rightTop    启用右上角圆角
     * @param leftBottom  启用左下角圆角
     * @param rightBottom 启用右下角圆角
     */
    fun setNeedCorner(
        leftTop: Boolean,
        rightTop: Boolean,
        leftBottom: Boolean,
        rightBottom: Boolean
    ) {
        // The flags default to false, and a false flag squares that corner, so until this is
        // called with true values no corner stays rounded.
        isLeftTop = leftTop
        isRightTop = rightTop
        isLeftBottom = leftBottom
        isRightBotoom = rightBottom
    }

    override fun transform(
        context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        var rWidth: Int//需要的宽度
        var rHeight: Int//需要的高度
        //判断目标的宽是否大于高，然后获取按照Source/Target的比例，裁切SourceBitmap
        if (outWidth > outHeight) {
            // Landscape target: take the full source width and derive the height, e.g. source
            // 1000x800 with output 400x200 gives rHeight 1000*0.5 = 500, which fits, so the crop
            // is 1000x500.
            rHeight = (source.width * (outHeight.toFloat() / outWidth)).toInt()
            if (rHeight > source.height) {//原图的宽比目标宽大，但是原图的高却比目标高小，这时按照原图高裁切
                rHeight = source.height
                // The source is too short for the full-width crop, e.g. source 1000x400 with
                // output 400x200 gives 500 > 400, so the crop becomes 800x400.
                rWidth = (rHeight * (outWidth.toFloat() / outHeight)).toInt()
            } else {
                rWidth = source.width
            }
        } else if (outWidth < outHeight) {
            // Portrait target mirrors the landscape case, deriving the width from the full source
            // height and falling back to the full width when it does not fit.
            rWidth = (source.height * (outWidth.toFloat() / outHeight)).toInt()
            if (rWidth > source.width) {
                rWidth = source.width
                rHeight = (rWidth * (outHeight.toFloat() / outWidth)).toInt()
            } else {
                rHeight = source.height
            }
        } else {
            //如果相等按原图较短边取正方形
            rHeight = minOf(source.width, source.height)
            rWidth = rHeight
        }
        //计算源图和目标图的比例，获取圆角大小
        val radius = this.radius * (rHeight / outHeight.toFloat())


        // The radius computed above scales the requested radius by rHeight/outHeight (20 with a
        // 500 px crop for a 200 px output gives 50), keeping it proportional to the crop.
        val result = mBitmapPool[rWidth, rHeight, Bitmap.Config.ARGB_8888]
            ?: Bitmap.createBitmap(rWidth, rHeight, Bitmap.Config.ARGB_8888)

        //圆角处理
        val canvas = Canvas(result)
        val paint = Paint()
        //无论什么操作先获取BitmapShader 通过BitmapShader操作位图
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //平移位图
        val left = (source.width - rWidth) / 2
        // Offsets that center the crop in the source, e.g. 1000x800 cropped to 1000x500 gives left
        // 0 and top 150.
        val top = (source.height - rHeight) / 2
        // Translating the shader by the negative offset makes pixel (0,0) of the result sample
        // source pixel (left, top); it is skipped when there is nothing to shift.
        if (left != 0 || top != 0) {
            val matrix = Matrix()
            matrix.setTranslate(-left.toFloat(), -top.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        //画圆角矩形
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // All four corners are rounded first; the rectangles below use the same shader, so
        // painting them restores the source pixels in the disabled corners.
        canvas.drawRoundRect(rectF, radius, radius, paint)
        //补全容器四个角未设置圆角的位置
        if (!isLeftTop) {
            // A radius-by-radius square covers exactly the area the rounded rectangle cut away at
            // this corner.
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!isRightTop) {
            canvas.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (!isLeftBottom) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!isRightBotoom) {
            canvas.drawRect(
                canvas.width - radius, canvas.height - radius, canvas.width.toFloat(),
                canvas.height.toFloat(), paint
            )
        }
        // The pool is passed along so the bitmap can return to it when Glide releases the
        // resource.
        return BitmapResource.obtain(result, mBitmapPool)!!
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // Adds four big-endian bytes of the radius truncated to Int after the id bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius.toInt()).array())
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform && radius == other.radius
    }

    override fun hashCode(): Int {
        return  Util.hashCode(
            id.hashCode(), Util.hashCode(radius)
        )
    }
}
