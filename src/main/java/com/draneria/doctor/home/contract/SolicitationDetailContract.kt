/*
 * Pairs an empty model with a view that takes one list of solicitation detail entities.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.SolicitationDetailEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SolicitationDetailContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<SolicitationDetailEntity>)
    }
}
