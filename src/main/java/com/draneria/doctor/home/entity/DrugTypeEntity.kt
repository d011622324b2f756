package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A drug category (left list) or one of its sub-categories (right list).
 */
@Parcelize
data class DrugTypeEntity(
    val id: String? = null,
    val name: String? = null,
    var isChecked: Boolean? = false,
) : Parcelable
