/*
 * Implements ConsultationListContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.ConsultationListContract

class ConsultationListModel : ConsultationListContract.Model {
    override fun detachView() {

    }
}
