/*
 * Implements AuthContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.AuthContract

class AuthModel : AuthContract.Model {
    override fun detachView() {

    }
}
