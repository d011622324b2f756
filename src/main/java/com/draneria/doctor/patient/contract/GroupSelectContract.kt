/*
 * Defines a view that reports group selections, a patient total and collected patient ids, with a
 * Model that adds no members.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface GroupSelectContract {

    interface Model : IBaseModel

    interface View : IBaseView {

        fun selectAlone(list: List<GroupListEntity>)
        fun selectAll(patientNumber:Int)
        fun success(list: List<GroupListEntity>, patientAll: Int)
        /**
         * Carries the collected ids together with the group id they belong to, whereas
         * patientAllSuccess carries the ids alone.
         */
        fun patientSuccess(groupId:String,idList:MutableList<String>)
        fun patientAllSuccess(idList:MutableList<String>)
    }
}
