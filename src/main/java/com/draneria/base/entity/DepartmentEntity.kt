package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A hospital department as picked on the profile screens. isChecked is the picker's selection
 * state.
 */
@Parcelize
data class DepartmentEntity(
  val id: String? = null,
  val idHos: String? = null,
  val name: String? = null,
  val dbDeptId: String? = null,
  var isChecked: Boolean = false
) : Parcelable
