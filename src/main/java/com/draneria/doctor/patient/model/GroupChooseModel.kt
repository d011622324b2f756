/*
 * Implements GroupChooseContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupChooseContract

class GroupChooseModel: GroupChooseContract.Model {
    override fun detachView() {

    }

}
