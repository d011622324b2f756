/*
 * Implements SolicitationDetailContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.SolicitationDetailContract

class SolicitationDetailModel : SolicitationDetailContract.Model {
    override fun detachView() {

    }
}
