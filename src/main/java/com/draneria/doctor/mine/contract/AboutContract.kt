/*
 * Defines an empty Model and a View whose success callback receives a list of HelpEntity items.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.HelpEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AboutContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(list: List<HelpEntity>)
    }
}
