/*
 * Keeps one shared set of request options and applies it to every load: plain, bitmap with
 * listener, or rounded. initOptions replaces the options, and loads started before it runs have no
 * placeholder, error or fallback image.
 */
package com.draneria.image_glide

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * Glide wrapper; url is anything Glide can load (String, File, Uri).
 */
object GlideUtil {

    /**
     * Placeholder, error and fallback images set by initOptions, applied to every load.
     */
    @Volatile
    private var options = RequestOptions()

    /**
     * Builds the Glide singleton up front so the first load does not pay for it.
     */
    fun init(application: Application) {
        Glide.get(application)
    }

    fun initOptions(@DrawableRes placeholder: Int, @DrawableRes error: Int, @DrawableRes fallback: Int) {
        // Each call builds fresh options, so all three images are replaced together.
        options = RequestOptions().placeholder(placeholder).error(error).fallback(fallback)
    }

    fun loadImage(view: ImageView, url: Any?) {
        Glide.with(view).load(url).apply(options).into(view)
    }

    fun loadImage(view: ImageView, url: Any?, listener: RequestListener<Bitmap>) {
        // asBitmap makes the listener receive a Bitmap rather than a Drawable.
        Glide.with(view).asBitmap().load(url).apply(options).listener(listener).into(view)
    }

    /**
     * Centre-crops to the view and rounds all four corners by radius pixels.
     */
    fun loadImageCircle(view: ImageView, url: Any?, radius: Int, listener: RequestListener<Drawable>? = null) {
        // A new transform is made on each call from the view's context and the radius.
        val transform = RoundedCornersTransform(view.context, radius.toFloat())
        transform.setNeedCorner(true, true, true, true)
        Glide.with(view).load(url).apply(options).transform(transform).listener(listener).into(view)
    }

    /**
     * These are member extensions, callable as view.loadImage(url) only where GlideUtil's members
     * are in scope.
     */
    fun ImageView.loadImage(url: String) {
        loadImage(this, url)
    }

    fun ImageView.loadImageCircle(url: String, radius: Int) {
        loadImageCircle(this, url, radius)
    }
}
