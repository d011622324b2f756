/*
 * Implements IncomeOrderContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.IncomeOrderContract

class IncomeOrderModel : IncomeOrderContract.Model {
    override fun detachView() {

    }
}
