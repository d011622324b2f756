package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The profile and real-name form: the draft kept in SPUtil and the body of the real-name request.
 * The first eight parameters are passed by position, so their order matters.
 */
@Parcelize
data class UserInfoEditorEntity(
  val deptHosId: String? = null,
  val deptHosName: String? = null,
  val deptHosPath: String? = null,
  val hospitalName: String? = null,
  val hospitalId: String? = null,
  val idCard: String? = null,
  val identityBank: String? = null,
  val identityHandUrl: String? = null,
  val identityBankUrl: String? = null,
  val identityPositive: String? = null,
  val intro: String? = null,
  val name: String? = null,
  val specialty: String? = null,
  val titleId: String? = null,
  val titleName: String? = null,
  val edu: String? = null,
  val eduName: String? = null,
  /** "1" male, "0" female. */
  val sex: String? = null,
  val nation: String? = null,
  val nationName: String? = null,
  /** The picked department, so the editor can restore it. */
  val entity: DepartmentEntity? = null
) : Parcelable
