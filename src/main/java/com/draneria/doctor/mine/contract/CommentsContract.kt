/*
 * Defines an empty Model and a View that receives EvaluationListEntity items through success and a
 * data-free addSuccess notification.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.EvaluationListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface CommentsContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(list: List<EvaluationListEntity>)

        fun addSuccess()
    }
}
