/*
 * Pairs an empty model with a view that takes two lists: id and name entries for the tabs, and
 * strategy entities for the list.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.StrategyEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface StrategyContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun tabSuccess(list: List<IdAndNameEntity>)
        fun listSuccess(list: List<StrategyEntity>)
    }
}
