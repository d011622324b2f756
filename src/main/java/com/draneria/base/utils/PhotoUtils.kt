/*
 * Thin entry points into common_ui's media picker and its path helper, under base.utils names.
 * Both takePhoto variants only turn their arguments into the picker's named options and pass the
 * listener on, which gets the selection later. Nothing is kept here. The path and pathToFile
 * helpers resolve every LocalMedia through the same common_ui path function.
 */
package com.draneria.base.utils

import android.app.Activity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import com.draneria.common_ui.path as mediaPath
import com.draneria.common_ui.takePhoto as pickMedia

/**
 * Opens the picker; [type] is common_ui's gallery value (1 image, 2 video, else both) and [data]
 * the preselected items. [cropImg] crops the pick in a circle (the result is in cutPath).
 */
fun takePhoto(
    activity: Activity,
    type: Int,
    listener: OnResultCallbackListener<LocalMedia>,
    data: List<LocalMedia>?,
    maxSelectImg: Int = 1,
    cropImg: Boolean = false
) {
    // cropImg sets both crop flags together, so cropping is either fully on or fully off.
    pickMedia(
        activity, type, listener, data,
        maxSelectNum = maxSelectImg,
        isCrop = cropImg,
        isEnableCrop = cropImg
    )
}

/**
 * Same picker from this activity; in [PictureConfig.SINGLE] mode only one item can be picked.
 */
fun Activity.takePhoto(
    type: Int,
    onResultCallbackListener: OnResultCallbackListener<LocalMedia>,
    data: List<LocalMedia>?,
    selectNum: Int,
    selectionMode: Int = PictureConfig.MULTIPLE
) {
    // Single mode caps the count at 1 whatever selectNum says. SINGLE with selectNum 9 gives 1,
    // and MULTIPLE with 9 gives 9.
    val maxSelectNum = if (selectionMode == PictureConfig.SINGLE) 1 else selectNum
    // The same cap applies to images and to videos.
    pickMedia(
        this, type, onResultCallbackListener, data,
        maxSelectNum = maxSelectNum,
        maxVideoSelectNum = maxSelectNum
    )
}

/**
 * Local path of a picked item (the Android Q sandbox copy when there is one).
 */
fun LocalMedia.path(): String = mediaPath(this)

/**
 * The File is only built from the path; nothing checks that it exists.
 */
fun pathToFile(media: LocalMedia): File = File(media.path())

/**
 * Renamed for the JVM, because this extension and pathToFile(media) would both compile to a static
 * pathToFile(LocalMedia) in the same file class.
 */
@JvmName("pathToFileOf")
fun LocalMedia.pathToFile(): File = pathToFile(this)
