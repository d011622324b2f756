/*
 * Implements SelectFieldContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SelectFieldContract

class SelectFieldModel : SelectFieldContract.Model {
    override fun detachView() {

    }
}
