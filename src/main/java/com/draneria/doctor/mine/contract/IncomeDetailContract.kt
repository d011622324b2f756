/*
 * Defines an empty Model and a View whose success callback receives a list of OrderEntity items.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.OrderEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface IncomeDetailContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(entity: List<OrderEntity>)
    }
}
