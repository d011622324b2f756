/*
 * Implements QuickListContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.QuickListContract

class QuickListModel : QuickListContract.Model {
    override fun detachView() {

    }
}
