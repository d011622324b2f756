/*
 * Defines an empty Model and a View whose success receives a mutable list of FieldEntity.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.FieldEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectFieldContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(t: MutableList<FieldEntity>)
    }
}
