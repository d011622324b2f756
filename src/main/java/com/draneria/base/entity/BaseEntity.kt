package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The response envelope with data kept as text (a number, boolean or id comes back as a string).
 */
@Parcelize
data class BaseEntity(
  val code: Int = 0,
  val message: String? = null,
  var data: String? = null
) : Parcelable {
  /** The whole raw body, set by base.http.BaseResponse. */
  @IgnoredOnParcel
  var json: String? = null
}
