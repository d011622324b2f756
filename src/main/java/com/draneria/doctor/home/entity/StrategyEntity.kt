package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A doctor guide.
 */
@Parcelize
data class StrategyEntity(
    val id: String? = null,
    val name: String? = null,
    val imgUrl: String? = null,
    val seeCount: Int? = null,//阅读数量
    val collectCount: Int? = null,//收藏数量
) : Parcelable
