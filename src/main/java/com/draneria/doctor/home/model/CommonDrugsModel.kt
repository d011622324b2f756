/*
 * Implements CommonDrugsContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.CommonDrugsContract

class CommonDrugsModel : CommonDrugsContract.Model {
    override fun detachView() {

    }
}
