/*
 * Implements QuickManageContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.QuickManageContract

class QuickManageModel : QuickManageContract.Model {
    override fun detachView() {

    }
}
