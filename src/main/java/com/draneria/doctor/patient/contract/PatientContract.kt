/*
 * Pairs a Model that adds no members with a view that takes a list of groups when loading
 * succeeds.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface PatientContract {
    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(list: List<GroupListEntity>)
    }
}
