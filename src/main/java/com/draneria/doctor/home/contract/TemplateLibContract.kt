/*
 * Pairs an empty model with a view that takes a list of templates and an add callback with no
 * argument.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface TemplateLibContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {

        fun success(list: List<TemplateListEntity>)
        fun addSuccess()

    }
}
