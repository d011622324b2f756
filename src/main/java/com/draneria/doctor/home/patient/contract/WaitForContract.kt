/*
 * Declares the view callbacks for card info, ending an order, template URL updates, a chat recipe
 * result and an order status code. The card info callback declares ParseException, so Java callers
 * must catch or rethrow it.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

import java.text.ParseException

interface WaitForContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        @Throws(ParseException::class)
        fun success(entity : ChatCardInfoEntity, from : Int)

        fun endOrderSuccess()

        fun templateUpdate(url : String)

        fun chatRecipeSuccess(recipeId : String, name : String, diagnosis : String)

        fun checkConOrderSuccess(status: Int)
    }
}
