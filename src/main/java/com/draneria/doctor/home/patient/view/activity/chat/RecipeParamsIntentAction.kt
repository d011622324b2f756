/*
 * Fills the prescription screen's intent with the patient card plus the activity's current order
 * and patient ids, through HomePatientRecipeActivity.getParams.
 */
package com.draneria.doctor.home.patient.view.activity.chat

import android.content.Intent

import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecipeActivity

/**
 * Holds the activity itself rather than copies of its ids.
 */
internal class RecipeParamsIntentAction(private val entity: ChatCardInfoEntity, private val activity: ChatViewActivity<*>) : (Intent) -> Unit {

    override fun invoke(it: Intent) {
        // baseOrderId and patientId are read when the intent is built, not when this object is
        // created.
        it.putExtras(HomePatientRecipeActivity.getParams(entity, activity.baseOrderId, activity.patientId))
    }

}
