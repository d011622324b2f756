package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A drug in the doctor's common drug list.
 */
@Parcelize
data class DrugCommonEntity(
    val id: String? = null,
    val skuId: String? = null,
    val skuName: String? = null,
    val specs: String? = null,
    val imgUrl: String? = null,
    val otc: Boolean? = null,
    val price: Int? = null,
) : Parcelable
