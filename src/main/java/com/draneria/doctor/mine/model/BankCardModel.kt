/*
 * Implements BankCardContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.BankCardContract

class BankCardModel : BankCardContract.Model {
    override fun detachView() {

    }
}
