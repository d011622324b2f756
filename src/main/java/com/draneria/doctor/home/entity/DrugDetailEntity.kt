package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 药品用法详情（ui* 为默认用法用量）
 */
@Parcelize
data class DrugDetailEntity(
    val name: String? = null,
    val shopName: String? = null,
    val imgUrl: String? = null,
    val price: Int? = null,
    val otc: Boolean? = null,
    val uiDays: Int? = null,
    val uiFrequency: String? = null,
    val uiFrequencyId: String? = null,
    val uiSdosage: String? = null,
    val uiSdunit: String? = null,
    val uiSdunitId: String? = null,
    val uiUsage: String? = null,
    val uiUsageId: String? = null,
    val uiContent: String? = null,
) : Parcelable
