/*
 * Implements InviteContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.InviteContract

class InviteModel : InviteContract.Model {
    override fun detachView() {

    }
}
