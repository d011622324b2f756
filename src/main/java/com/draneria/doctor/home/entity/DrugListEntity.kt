package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 药品列表项（规格、包装单位与剂量单位）
 */
@Parcelize
data class DrugListEntity(
    val id: String? = null,
    val skuId: String? = null,
    val name: String? = null,
    val skuName: String? = null,
    val specs: String? = null,
    val imgUrl: String? = null,
    val shopName: String? = null,
    val price: Int? = null,
    val otc: Boolean? = null,
    val pkDose: String? = null,
    val pkDunit: String? = null,
    val pkDunitId: String? = null,
    val pkBcoefficient: String? = null,
    val pkBunit: String? = null,
    val pkUnit: String? = null,
    val pkUnitId: String? = null,
) : Parcelable
