package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's profile as /user/doctor/authInfo returns it and /user/doctor/editAuth takes it back;
 * nationStr and eduStr are the display names of the nation and edu codes.
 */
@Parcelize
data class DocInfoEntity(
    var id: String? = null,
    var name: String? = null,
    var sex: String? = null,
    var nation: String? = null,
    var nationStr: String? = null,
    var edu: String? = null,
    var eduStr: String? = null,
    var hospitalId: String? = null,
    var departmentId: String? = null,
    var deptHosId: String? = null,
    var deptHosPath: String? = null,
    var titleId: String? = null,
    var specialty: String? = null,
    var intro: String? = null
) : Parcelable
