/*
 * Pairs an empty model with a view whose success callback takes no argument and must be
 * implemented.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface TemplateAddContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success()
        /**
         * Has an empty default body, so a view that never loads a template need not override it.
         */
        fun detailSuccess(entity: TemplateListEntity) {}
    }
}
