package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The logged-in doctor, as loaded by userInfoTask and kept in SPUtil.
 */
@Parcelize
data class UserInfoEntity(
  val id: String? = null,
  val name: String? = null,
  val avatar: String? = null,
  val titleName: String? = null,
  val hospitalName: String? = null,
  val deptName: String? = null,
  val specialty: String? = null,
  val intro: String? = null,
  val introduction: String? = null,
  val goodRate: String? = null,
  val answerTime: Int? = null,
  val serviceCount: Int? = null,
  /** 0 to change, 1 and 2 under review or passed (2 shows the verified badge). */
  val qualificationsStatus: Int? = null,
  val identityType: Int? = null,
  val identityDoctorType: Int? = null,
  /** 1 online, anything else offline. */
  val ifOpen: Int? = null
) : Parcelable
