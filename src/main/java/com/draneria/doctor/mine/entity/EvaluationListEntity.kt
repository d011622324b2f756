package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 患者评价；backContent 为医生的回复，空时未回复
 */
@Parcelize
data class EvaluationListEntity(
    val avatar: String? = null,
    val backContent: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val nickName: String? = null,
    val star: Int? = null
) : Parcelable
