/*
 * Defines an empty Model and a View whose incomeSuccess callback receives one IncomeEntity value.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.IncomeEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface IncomeContract {

    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun incomeSuccess(entity: IncomeEntity)
    }
}
