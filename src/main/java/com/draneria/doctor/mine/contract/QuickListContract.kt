/*
 * Defines an empty Model and a View that receives QuickListEntity lists via listSuccess, plus
 * data-free deleteSuccess and editSuccess notifications.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.QuickListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface QuickListContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun listSuccess(list: List<QuickListEntity>)
        fun deleteSuccess()
        fun editSuccess()
    }
}
