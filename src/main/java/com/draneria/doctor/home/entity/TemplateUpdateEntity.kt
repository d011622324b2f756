package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方模板上传结果：签署页地址
 */
@Parcelize
data class TemplateUpdateEntity(
    val templateUrl: String? = null,
) : Parcelable
