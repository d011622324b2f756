/*
 * Implements DoseContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.DoseContract

class DoseModel : DoseContract.Model {
    override fun detachView() {

    }
}
