/*
 * Implements GroupPersonContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupPersonContract

class GroupPersonModel: GroupPersonContract.Model {
    override fun detachView() {

    }

}
