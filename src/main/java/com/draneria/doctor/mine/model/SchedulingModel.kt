/*
 * Implements SchedulingContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SchedulingContract

class SchedulingModel : SchedulingContract.Model {
    override fun detachView() {

    }
}
