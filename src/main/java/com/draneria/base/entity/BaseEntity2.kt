package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The response envelope with data as one object.
 */
@Parcelize
data class BaseEntity2<T : Parcelable>(
  val code: Int = 0,
  val message: String? = null,
  val data: T? = null
) : Parcelable
