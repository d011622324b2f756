/*
 * Implements QuickAddContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.QuickAddContract

class QuickAddModel : QuickAddContract.Model {
    override fun detachView() {

    }
}
