/*
 * Implements QuickContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.QuickContract

class QuickModel : QuickContract.Model {
    override fun detachView() {

    }
}
