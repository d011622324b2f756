/*
 * Implements AddDrugListContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.AddDrugListContract

class AddDrugListModel : AddDrugListContract.Model {
    override fun detachView() {

    }
}
