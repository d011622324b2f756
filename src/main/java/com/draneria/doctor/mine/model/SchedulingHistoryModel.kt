/*
 * Implements SchedulingHistoryContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SchedulingHistoryContract

class SchedulingHistoryModel : SchedulingHistoryContract.Model {
    override fun detachView() {

    }
}
