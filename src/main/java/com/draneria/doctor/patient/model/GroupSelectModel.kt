/*
 * Implements GroupSelectContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupSelectContract

class GroupSelectModel: GroupSelectContract.Model {
    override fun detachView() {

    }

}
