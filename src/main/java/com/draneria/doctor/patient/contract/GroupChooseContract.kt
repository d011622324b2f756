/*
 * Pairs a Model that adds no members with three view callbacks: one takes groups, and two take
 * patient lists.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface GroupChooseContract {

    interface Model : IBaseModel
    interface View : IBaseView {

        fun getGroupList(entity: List<GroupListEntity>)

        fun getGroupPatient(list:List<GroupPatientEntity>)

        /**
         * This callback takes the same element type as getGroupPatient, so a view tells the two
         * results apart only by which callback fired.
         */
        fun patientAllList(entity: List<GroupPatientEntity>)
    }
}
