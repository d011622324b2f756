/*
 * Implements SelectAreaContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SelectAreaContract

class SelectAreaModel : SelectAreaContract.Model {
    override fun detachView() {

    }
}
