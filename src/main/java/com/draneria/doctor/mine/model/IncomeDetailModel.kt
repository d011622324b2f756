/*
 * Implements IncomeDetailContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.IncomeDetailContract

class IncomeDetailModel : IncomeDetailContract.Model {
    override fun detachView() {

    }
}
