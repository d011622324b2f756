/*
 * Pairs an empty model with a view that takes one list of consultation entities.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.ConsultationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ConsultationListContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<ConsultationEntity>)
    }

}
