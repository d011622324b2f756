/*
 * Implements GroupManageContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupManageContract

class GroupManageModel: GroupManageContract.Model {
    override fun detachView() {

    }

}
