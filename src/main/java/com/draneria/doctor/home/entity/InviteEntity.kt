/*
 * Parcelize generates this invite record's Parcel reading and writing; every field defaults to
 * null.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class  InviteEntity(
    val avatar: String? = null,
    val id: String? = null,
    val name: String? = null,
    val parentBindTime :String ? = null,
) : Parcelable
