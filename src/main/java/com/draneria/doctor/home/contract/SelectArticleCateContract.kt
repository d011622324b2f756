/*
 * Pairs an empty model with a view that takes one list of id and name entries.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectArticleCateContract {
    interface Model : IBaseModel
    interface View : IBaseView {
        fun success(list: List<IdAndNameEntity>)
    }
}
