/*
 * Pairs a Model that adds no members with a view that gets the group list, plus argument-free
 * callbacks for delete, add and change results.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface GroupManageContract {
    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(list: List<GroupListEntity>)
        fun deleteSuccess()
        fun addSuccess()
        fun changeSuccess()
    }
}
