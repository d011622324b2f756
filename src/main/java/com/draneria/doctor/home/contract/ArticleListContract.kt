/*
 * Pairs an empty model with a view that takes one list of recommend entries.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.RecommendEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ArticleListContract {
    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(list: List<RecommendEntity>)
    }
}
