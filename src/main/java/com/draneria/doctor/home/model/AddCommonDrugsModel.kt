/*
 * Implements AddCommonDrugsContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.AddCommonDrugsContract

class AddCommonDrugsModel : AddCommonDrugsContract.Model {
    override fun detachView() {

    }
}
