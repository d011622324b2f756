/*
 * Implements EditQuickActivityContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.EditQuickActivityContract

class EditQuickActivityModel : EditQuickActivityContract.Model {
    override fun detachView() {

    }
}
