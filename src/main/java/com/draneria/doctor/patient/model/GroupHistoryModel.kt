/*
 * Implements GroupHistoryContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupHistoryContract

class GroupHistoryModel: GroupHistoryContract.Model {
    override fun detachView() {

    }

}
