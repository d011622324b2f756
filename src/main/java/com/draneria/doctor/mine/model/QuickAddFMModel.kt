/*
 * Implements QuickAddFMContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.QuickAddFMContract

class QuickAddFMModel : QuickAddFMContract.Model {
    override fun detachView() {

    }
}
