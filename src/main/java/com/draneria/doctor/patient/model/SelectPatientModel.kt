/*
 * Implements SelectPatientContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.SelectPatientContract

class SelectPatientModel: SelectPatientContract.Model {
    override fun detachView() {

    }

}
