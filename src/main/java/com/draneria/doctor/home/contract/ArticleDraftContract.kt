/*
 * Pairs an empty model with a view that takes a list of articles and a delete callback that
 * carries no argument.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ArticleDraftContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<ArticleEntity>)
        fun deleteSuccess()
    }
}
