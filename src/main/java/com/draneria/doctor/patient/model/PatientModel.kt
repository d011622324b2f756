/*
 * Implements PatientContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.PatientContract

class PatientModel: PatientContract.Model {
    override fun detachView() {

    }

}
