/*
 * Defines an empty Model and a View that receives QuickCateEntity lists via cateListSuccess and a
 * data-free addQuickSuccess notification.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface QuickContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun cateListSuccess(list: List<QuickCateEntity>)

        fun addQuickSuccess()
    }
}
