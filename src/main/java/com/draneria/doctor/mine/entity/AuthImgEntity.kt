package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tile of a certificate picture list: a picked picture's path, or (isSelect) the add tile.
 */
@Parcelize
data class AuthImgEntity(
    override var isSelect: Boolean = false,
    val path: String? = null
) : Parcelable, SelectEntity
