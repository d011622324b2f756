/*
 * Wraps PictureSelector to open the media gallery or the camera with this app's defaults, using
 * Glide for images and PicturePlayerVideo to preview videos. Each entry point comes in two forms.
 * One delivers results to an OnResultCallbackListener. The other starts the picker with a request
 * code, and the Intent that comes back to onActivityResult is read with getResultData. The gallery
 * value selects images (pictureImg), videos (pictureVideo) or otherwise all types, and path turns
 * a returned LocalMedia into a file path.
 */
package com.draneria.common_ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.ScreenUtils
import com.draneria.common_ui.holder.GlideEngine

/**
 * These are the values for the gallery parameter; any value other than 1 or 2 behaves like
 * pictureAll in the gallery and like pictureImg in the camera.
 */
const val pictureImg = 1
const val pictureVideo = 2
const val pictureAll = 3

/**
 *  获取资源
 * @param activity Activity
 * @param gallery Int 显示的资源类型
 * @param listener OnResultCallbackListener<LocalMedia>
 * @param data List<LocalMedia>?
 * @param isGif Boolean
 * @param isCamera Boolean
 * @param maxSelectNum Int
 * @param maxVideoSelectNum Int
 * @param isCrop Boolean
 * @param isWithVideoImage Boolean
 * @param isEnableCrop Boolean
 */
fun takePhoto(
    activity: Activity,
    gallery: Int,
    listener: OnResultCallbackListener<LocalMedia>,
    data: List<LocalMedia>?,
    isGif: Boolean = false,
    isCamera: Boolean = true,
    maxSelectNum: Int = 9,
    maxVideoSelectNum: Int = 9,
    isCrop: Boolean = false,
    isWithVideoImage: Boolean = false,
    isEnableCrop: Boolean = false
) {
    val select = PictureSelector.create(activity)
    // The when is an expression: each branch returns the configured builder, and the calls after
    // the closing brace apply to whichever branch ran.
    when (gallery) {
        pictureImg -> {
            // Image branch: cropping happens only when isEnableCrop is true and is fixed at 1:1,
            // isCrop turns on the circular dimmed layer with a white border 2 dp wide converted to
            // pixels, and rotation is off.
            select.openGallery(PictureMimeType.ofImage())
                .isGif(isGif)
                .isEnableCrop(isEnableCrop)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(isCrop)
                .showCropFrame(false)
                .showCropGrid(false)
                .setCircleDimmedBorderColor(ContextCompat.getColor(activity, R.color.white))
                .setCircleStrokeWidth(ScreenUtils.dip2px(activity, 2F))
                .setCropDimmedColor(Color.parseColor("#25000000"))
                .rotateEnabled(false)
        }
        pictureVideo -> {
            // Only MP4 files are queried for the video gallery.
            select.openGallery(PictureMimeType.ofVideo())
                .queryMimeTypeConditions("video/mp4")
        }
        else -> {
            // Used for pictureAll and for any unknown value; the query is limited to JPEG, PNG and
            // MP4.
            select.openGallery(PictureMimeType.ofAll())
                .queryMimeTypeConditions(
                    "image/jpeg",
                    "image/png",
                    "video/mp4"
                )
        }
    }
        .bindCustomPlayVideoCallback(PicturePlayerVideo(activity))
        .imageEngine(GlideEngine.createGlideEngine())
        .selectionData(data)
        .isCamera(isCamera)
        .isWithVideoImage(isWithVideoImage)
        .maxSelectNum(maxSelectNum)
        .maxVideoSelectNum(maxVideoSelectNum)
        .forResult(listener)
}

/**
 * 获取资源
 */
fun takePhoto(
    activity: Activity,
    gallery: Int,
    result: Int,
    data: List<LocalMedia>?,
    isGif: Boolean = false,
    isCamera: Boolean = true,
    maxSelectNum: Int = 9,
    maxVideoSelectNum: Int = 9,
    isWithVideoImage: Boolean = false,
    isCrop: Boolean = false,
    isEnableCrop: Boolean = false
) {
    // Same picker as the listener form, but the result comes back to onActivityResult under
    // request code result. Here isWithVideoImage comes before isCrop in the parameters, so
    // positional callers must follow this order.
    val select = PictureSelector.create(activity)
    when (gallery) {
        pictureImg -> {
            // Unlike the listener form, the circle border takes the same colour as the dimmed
            // area, and the stroke width, crop frame and crop grid are left unset.
            select.openGallery(PictureMimeType.ofImage())
                .isGif(isGif)
                .selectionData(data)
                .withAspectRatio(1, 1)
                .isEnableCrop(isEnableCrop)
                .circleDimmedLayer(isCrop)
                .setCropDimmedColor(Color.parseColor("#25000000"))
                .setCircleDimmedBorderColor(Color.parseColor("#25000000"))
                .rotateEnabled(false)
        }
        pictureVideo -> {
            select.openGallery(PictureMimeType.ofVideo())
                .queryMimeTypeConditions("video/mp4")
        }
        else -> {
            select.openGallery(PictureMimeType.ofAll())
                .queryMimeTypeConditions(
                    "image/jpeg",
                    "image/png",
                    "video/mp4"
                )
        }
    }
        .imageEngine(GlideEngine.createGlideEngine())
        .bindCustomPlayVideoCallback(PicturePlayerVideo(activity))
        .selectionData(data)
        .isCamera(isCamera)
        .isWithVideoImage(isWithVideoImage)
        .maxSelectNum(maxSelectNum)
        .maxVideoSelectNum(maxVideoSelectNum)
        .forResult(result)
}

/**
 * 拍照获取资源
 */
fun takeCamera(
    activity: Activity,
    gallery: Int,
    listener: OnResultCallbackListener<LocalMedia>,
    recordVideoSecond: Int = 180
) {
    val select = PictureSelector.create(activity)
    // pictureVideo records video capped at recordVideoSecond seconds (180 by default); every other
    // value, pictureAll included, takes a photo.
    when (gallery) {
        pictureImg -> select.openCamera(PictureMimeType.ofImage())
        pictureVideo -> select.openCamera(PictureMimeType.ofVideo())
            .recordVideoSecond(recordVideoSecond)
        else -> select.openCamera(PictureMimeType.ofImage())
    }
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(listener)
}

/**
 * 拍照获取资源
 */
fun takeCamera(
    activity: Activity,
    gallery: Int,
    result: Int,
    recordVideoSecond: Int = 180
) {
    // Request-code form of takeCamera; results arrive in onActivityResult and are read with
    // getResultData.
    val select = PictureSelector.create(activity)
    when (gallery) {
        pictureImg -> select.openCamera(PictureMimeType.ofImage())
        pictureVideo -> select.openCamera(PictureMimeType.ofVideo())
            .recordVideoSecond(recordVideoSecond)
        else -> select.openCamera(PictureMimeType.ofImage())
    }
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(result)
}

/**
 * 获取onActivity回调回来的数据
 * @param data Intent?
 * @return List<LocalMedia>
 */
fun getResultData(data: Intent?): List<LocalMedia> {
    // Turns the Intent passed to onActivityResult after a request-code picker into the list of
    // selected items.
    return PictureSelector.obtainMultipleResult(data)
}

/**
 * 获取返回的资源路径
 * @param media LocalMedia
 * @return String
 */
fun path(media: LocalMedia): String {
    // On Android 10 (API 29) and above a non-empty androidQToPath is used; in every other case,
    // older versions included, realPath is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !media.androidQToPath.isNullOrEmpty()) {
        media.androidQToPath
    } else {
        media.realPath
    }
}
