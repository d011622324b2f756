package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A patient uploaded to a case solicitation.
 */
@Parcelize
data class SolicitationDetailEntity(
    val patientId: String? = null,
    val name: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val mobile: String? = null,
) : Parcelable
