/*
 * Implements SurveyContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.SurveyContract

class SurveyModel : SurveyContract.Model {
    override fun detachView() {

    }
}
