package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The response envelope with data as one page of a list.
 */
@Parcelize
data class BaseListEntity<T : Parcelable>(
  val code: Int = 0,
  val message: String? = null,
  val data: ListEntity<T>? = null
) : Parcelable
