package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A disease linked to a department, offered as a field of expertise; isSelect is the picker's state.
 */
@Parcelize
data class FieldEntity(
    val id: String? = null,
    val content: String? = null,
    override var isSelect: Boolean = false
) : Parcelable, SelectEntity
