/*
 * Defines an empty Model and a View whose success callback receives a list of DictionaryEntity.
 */
package com.draneria.doctor.mine.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectPositionContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(list: List<DictionaryEntity>)
    }
}
