/*
 * Loads a path into an ImageView through Glide, either as a circle-cropped bitmap or
 * center-cropped, and shows the given drawable resource while loading and again if the load fails.
 */
package com.draneria.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget

object GlideUtils {


    /**
     *显示圆形照片
     * imageView
     * defaulteImg 默认圆形图
     * path 网络图片地址
     */
    fun circleImg(imageView: ImageView, defaulteImg: Int, path: String) {
        val requestOptions = RequestOptions()
            .circleCrop()
            .placeholder(defaulteImg)
            .error(defaulteImg)

        // Glide is bound to the application rather than to the view's activity, so this request is
        // not paused or cleared with that activity's lifecycle.
        Glide.with(Utils.app)
            .asBitmap()
            .load(path)
            .apply(requestOptions)
            .into(object : BitmapImageViewTarget(imageView) {})
    }

    fun showImg(
        imageView: ImageView,
        path: String,
        defaulteImg: Int
    ){
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(defaulteImg)
            .error(defaulteImg)

        Glide.with(Utils.app)
            .load(path)
            .apply(requestOptions)
            .into(imageView)
    }
}
