/*
 * Pairs an empty model with a view that takes a list of common drug entries, plus callbacks with
 * no argument for delete, add and change.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.DrugCommonEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface CommonDrugsContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<DrugCommonEntity>)
        fun deleteSuccess()
        fun addSuccess()
        fun changeSuccess()
    }
}
