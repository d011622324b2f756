package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One prescription in the pharmacist's review list or in the doctor's prescription records.
 */
@Parcelize
data class AuditListEntity(
    val id: String? = null,
    val status: Int? = null,
    val checkStatus: Boolean? = null,
    val avatar: String? = null,
    val doctorName: String? = null,
    val diagnosis: String? = null,
    val productName: String? = null,
    val reason: String? = null,
    val createTime: String? = null,
    val doctorCheckTime: String? = null,
) : Parcelable
