/*
 * Defines an empty Model and a View whose orderSuccess callback receives a single OrderIdEntity.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.OrderIdEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface IncomeOrderContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun orderSuccess( entity: OrderIdEntity)
    }
}
