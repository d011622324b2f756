/*
 * Holds a department record that nests sub-departments through children and can be passed between
 * Android components as a Parcelable; isChecked is the only mutable field.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because isChecked sits in the primary constructor, it is written to the parcel and counted in
 * equals and hashCode like the other fields.
 */
@Parcelize
data class DepartmentEntity(
    val children: List<DepartmentEntity>,
    val code: String?,
    val deptName: String?,
    val hospitalId: String?,
    val id: String?,
    val intro: String?,
    val isIndex: String?,
    val isRecommend: Int?,
    val logo: String?,
    val name: String?,
    val pid: String?,
    val sort: Int?,
    val status: Int?,
    var isChecked: Boolean = false
):Parcelable
