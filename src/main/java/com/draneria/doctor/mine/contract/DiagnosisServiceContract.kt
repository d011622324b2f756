/*
 * Defines an empty Model and a View whose success callback receives a single PriceServiceEntity
 * rather than a list.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.PriceServiceEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface DiagnosisServiceContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success( entity: PriceServiceEntity)
    }
}
