/*
 * Pairs a Model that adds no members with a view whose only callback delivers a list of group
 * patients.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface GroupPersonContract {
    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(list: List<GroupPatientEntity>)
    }

}
