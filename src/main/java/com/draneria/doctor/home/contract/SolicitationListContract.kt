/*
 * Pairs an empty model with a view that takes a list of solicitation entities and an add callback
 * with no argument.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.SolicitationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SolicitationListContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<SolicitationEntity>)
        fun addSuccess()
    }
}
