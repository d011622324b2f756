/*
 * One case solicitation in the list, with whether the doctor joined it.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null.
 */
@Parcelize
data class SolicitationEntity(
    val id: String? = null,
    val name: String? = null,
    val imgUrl: String? = null,
    val isCanjia: Int? = null,//1已参加
    val status: Int? = null,//0未开始 1进行中 2已失效
) : Parcelable
