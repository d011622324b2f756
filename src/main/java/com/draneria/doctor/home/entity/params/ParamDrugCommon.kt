package com.draneria.doctor.home.entity.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The dosage of a common drug as the dose screen returns it.
 */
@Parcelize
data class ParamDrugCommon(
    val skuId: String? = null,
    val count: Int? = null,
    val frequency: String? = null,
    val frequencyId: String? = null,
    val singleDosage: Double? = null,
    val singleDunit: String? = null,
    val singleDunitId: String? = null,
    val usageId: String? = null,
    val usageValue: String? = null,
) : Parcelable
