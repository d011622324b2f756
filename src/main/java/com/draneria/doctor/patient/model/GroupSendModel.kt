/*
 * Implements GroupSendContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupSendContract

class GroupSendModel: GroupSendContract.Model {
    override fun detachView() {

    }

}
