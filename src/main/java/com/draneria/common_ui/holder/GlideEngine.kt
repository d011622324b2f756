/*
 * Implements PictureSelector's ImageEngine with Glide, so the picker's grid, folder covers and
 * previews all load through Glide. The richer preview first loads a Bitmap to learn its size. It
 * then sends long images to the subsampling view and the rest to the plain ImageView, setting both
 * visibilities. Grid and folder images decode at fixed small sizes, centre-cropped over the
 * picker's placeholder. The constructor is private, and the single instance comes from
 * createGlideEngine.
 */
package com.draneria.common_ui.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loading on Glide; one shared instance.
 */
class GlideEngine private constructor() : ImageEngine {

    /**
     * 预览大图
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 预览大图，长图交给 longImageView 以便缩放浏览
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The loading state shows before the request and hides on success or failure.
        callback?.onShowLoading()
        // A CustomTarget made without a size asks Glide for the original size, so the dimensions
        // measured below are the real ones.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // MediaUtils decides from the width and height alone whether the image counts as
                // long.
                val isLong = MediaUtils.isLongImg(resource.width, resource.height)
                // A long image still goes to the plain ImageView when no longImageView was passed.
                if (isLong && longImageView != null) {
                    imageView.visibility = View.GONE
                    longImageView.visibility = View.VISIBLE
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    // cachedBitmap tells the view not to recycle the bitmap, which Glide still
                    // owns.
                    longImageView.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    longImageView?.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(resource)
                }
            }

            // On failure, only the loading state is hidden; the views keep whatever they showed
            // before.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 相册目录封面
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers decode at 180×180 and are centre-cropped, so a large photo is never
        // decoded at full size for a cover.
        Glide.with(context).load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    /**
     * 列表缩略图
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells use a slightly larger 200×200 decode, also centre-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    companion object {
        /**
         * by lazy creates the instance on first use and, by default, synchronises that creation
         * across threads.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
