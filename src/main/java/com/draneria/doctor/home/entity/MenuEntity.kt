package com.draneria.doctor.home.entity

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * A home menu entry: its icon and its title.
 */
@Parcelize
data class MenuEntity(
    @DrawableRes val cover: Int,
    val content: String,
) : Parcelable
