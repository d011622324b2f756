/*
 * Pairs an empty model with a view whose callbacks take a recipe info entity, a Boolean sign
 * state, a PDF URL together with its recipe id, two kinds of sign URL and an Int status.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.AuditRecipeInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuditDetailContract {
    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(entity: AuditRecipeInfoEntity)
        fun signStateSuccess(signState: Boolean)
        fun getPdfViewUrSuccess(recipeId: String, url: String)
        fun signSuccess(url: String)
        fun autoSignSuccess(url: String)
        fun checkSuccess(status: Int)
    }
}
