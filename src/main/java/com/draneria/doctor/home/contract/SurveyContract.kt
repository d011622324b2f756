/*
 * Pairs an empty model with a view that takes a list of questions, a history of
 * QuestionDetailEntity.Option items, a Boolean add flag and an add callback.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.QuestionDetailEntity
import com.draneria.doctor.home.entity.QuestionEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SurveyContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<QuestionEntity>)
        fun historySuccess(list: List<QuestionDetailEntity.Option>)
        fun isAddSuccess(isAdd: Boolean)
        fun addSuccess()
    }
}
