/*
 * Pairs a Model that adds no members with a view that receives a list of group-history entries on
 * success.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface GroupHistoryContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(list:List<GroupHistoryEntity>)
    }

}
