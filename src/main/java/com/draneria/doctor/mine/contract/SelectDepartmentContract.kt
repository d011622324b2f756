/*
 * Defines an empty Model and a View with two callbacks, leftSuccess and rightSuccess, each
 * receiving a list of DepartmentEntity.
 */
package com.draneria.doctor.mine.contract

import com.draneria.base.entity.DepartmentEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectDepartmentContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun leftSuccess(list: List<DepartmentEntity>)

        fun rightSuccess(list: List<DepartmentEntity>)
    }
}
