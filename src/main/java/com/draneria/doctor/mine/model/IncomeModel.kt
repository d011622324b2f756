/*
 * Implements IncomeContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.IncomeContract

class IncomeModel : IncomeContract.Model {
    override fun detachView() {

    }
}
