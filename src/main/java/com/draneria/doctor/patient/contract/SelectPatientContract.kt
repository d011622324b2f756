/*
 * Pairs a Model that adds no members with a view that takes a list of group patients when loading
 * succeeds.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectPatientContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(list:List<GroupPatientEntity>)
    }

}
