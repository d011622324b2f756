/*
 * Pairs an empty model with a view that takes a single recipe card info entity.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.RecipeCardInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface RecipeCardInfoContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(entity: RecipeCardInfoEntity)
    }
}
