package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 最新版本：版本号、发布时间、更新内容和安装包地址
 */
@Parcelize
data class CheckVersionEntity(
    val changeLog: String? = null,
    val downloadUrl: String? = null,
    val version: String? = null,
    val versionDate: String? = null
) : Parcelable
