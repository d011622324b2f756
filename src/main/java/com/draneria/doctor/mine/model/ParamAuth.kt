/*
 * Groups seven nullable fields, each defaulting to null; @Parcelize generates the Parcelable code,
 * so the class can be written to a Parcel.
 */
package com.draneria.doctor.mine.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParamAuth(
    val titleUrl: String? = null,
    val authReason: String? = null,
    val avatar: String? = null,
    val id: String? = null,
    val practiceUrl: String? = null,
    val qualificationsUrl: String? = null,
    val qualificationsStatus: Int? = null
) : Parcelable
