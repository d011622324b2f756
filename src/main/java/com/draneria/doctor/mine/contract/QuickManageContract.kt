/*
 * Defines an empty Model and a View that gets QuickCateEntity lists via listSuccess and four
 * data-free notifications for delete, edit, add and sort.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface QuickManageContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun listSuccess(list: List<QuickCateEntity>)
        fun deleteSuccess()
        fun editSuccess()
        fun addSuccess()
        fun sortSuccess()
    }
}
