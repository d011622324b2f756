/*
 * Puts image picking in the model, which returns the chosen images through callback lambdas rather
 * than return values. The view has a matching callback for each pick, plus one with no argument
 * and one for an article entity.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.entity.SelectImgEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ArticlePublishContract {
    interface Model : IBaseModel {
        fun selectCover(list: (List<SelectImgEntity>) -> Unit)
        /**
         * Takes two Int arguments that selectCover lacks; what they mean is set by the
         * implementation.
         */
        fun selectContentImg(type: Int, selectNum: Int, list: (List<SelectImgEntity>) -> Unit)
    }

    interface View : IBaseView {
        fun selectCoverSuccess(list: List<SelectImgEntity>)
        fun selectContentImgSuccess(list: List<SelectImgEntity>)
        fun success()
        fun articleInfoSuccess(entity: ArticleEntity)

    }
}
