package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 问诊患者信息卡片（病情描述、既往史、分组与备注）
 */
@Parcelize
data class HomePatientInfoEntity(
    val patientId: String? = null,
    val userId: String? = null,
    val patientName: String? = null,
    val birthday: String? = null,
    val sex: String? = null,
    val groupName: String? = null,
    val remark: String? = null,
    val conditions: String? = null,
    val historyContent: String? = null,
    val allergyContent: String? = null,
    val isSmoking: Boolean? = null,
    val isDrink: Boolean? = null,
    val isFeritin: Boolean? = null,
    val isDislipidemia: Boolean? = null,
    val isDiabetes: Boolean? = null,
    val familyhis: String? = null,
    val birthContent: String? = null,
    val images: String? = null,
) : Parcelable
