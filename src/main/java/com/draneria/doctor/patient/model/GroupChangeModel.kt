/*
 * Implements GroupChangeContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.GroupChangeContract

class GroupChangeModel: GroupChangeContract.Model {
    override fun detachView() {

    }

}
