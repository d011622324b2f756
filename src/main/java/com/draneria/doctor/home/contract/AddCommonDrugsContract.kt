/*
 * Pairs an empty model with a view that takes two separate lists of drug type entries, one through
 * each callback.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.DrugTypeEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AddCommonDrugsContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun leftSuccess(list: List<DrugTypeEntity>)
        fun rightSuccess(list: List<DrugTypeEntity>)
    }
}
