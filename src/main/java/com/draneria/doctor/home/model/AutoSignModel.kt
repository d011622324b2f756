/*
 * Implements AutoSignContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.AutoSignContract

class AutoSignModel : AutoSignContract.Model {
    override fun detachView() {

    }
}
