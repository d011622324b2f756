/*
 * Implements AuthChangeContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.AuthChangeContract

class AuthChangeModel : AuthChangeContract.Model {
    override fun detachView() {

    }
}
