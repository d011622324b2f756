/*
 * Defines a parcelable history entry whose fields are all nullable and default to null, so it can
 * be built with no arguments.
 */
package com.draneria.doctor.patient.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupHistoryEntity(
    val content: String? = null,

    val createTime: String? = null,

    val id: String? = null,

    val patientNames: String? = null
) : Parcelable
