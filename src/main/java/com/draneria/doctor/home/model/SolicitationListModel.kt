/*
 * Implements SolicitationListContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.SolicitationListContract

class SolicitationListModel : SolicitationListContract.Model {
    override fun detachView() {

    }
}
