/*
 * Pairs an empty model with a view that takes one list of drug list entries.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AddDrugListContract {
    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(list: List<DrugListEntity>)
    }
}
