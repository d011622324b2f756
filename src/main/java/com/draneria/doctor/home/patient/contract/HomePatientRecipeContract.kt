/*
 * Lists the view callbacks that report finished steps back to the view, such as a PDF URL, a
 * signing result or state, a saved recipe id, loaded recipe details or card details. The model
 * declares nothing beyond its base.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.doctor.home.entity.HomePatientInfoEntity
import com.draneria.doctor.home.entity.RecipeEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface HomePatientRecipeContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun getPdfViewUrSuccess(recipeId : String, url : String)

        fun signSuccess(url : String)

        fun signStateSuccess(signState : Boolean)

        fun addSuccess(recipeId : String)

        fun recipeInfoSuccess(entity : RecipeEntity)

        fun templateUpdate(recipeId : String, url : String)

        fun isSign(isSign : Boolean)

        fun recipeSuccess(recipeId : String)

        fun getConCardDetailSuccess(entity: HomePatientInfoEntity)

        fun sendPresImMsgSuccess()
    }
}
