/*
 * Implements ConsultationContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.ConsultationContract

class ConsultationModel : ConsultationContract.Model {
    override fun detachView() {

    }
}
