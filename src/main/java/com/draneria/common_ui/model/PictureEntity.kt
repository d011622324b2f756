package com.draneria.common_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of PictureActivity: the URL or local path of an image or a video.
 */
@Parcelize
data class PictureEntity(val path: String) : Parcelable
