/*
 * Defines a parcelable group row. Its mutable isSelect field is part of the data class equality,
 * so toggling it changes both equals and hashCode.
 */
package com.draneria.doctor.patient.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupListEntity(
    val id: String?,

    val name: String?,

    val propleCount: Int?,

    val sort: Int?,

    var isSelect: Boolean=false,

    val isDefault:Boolean=true
) : Parcelable
