/*
 * Implements BusinessCardContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.BusinessCardContract

class BusinessCardModel : BusinessCardContract.Model {
    override fun detachView() {

    }
}
