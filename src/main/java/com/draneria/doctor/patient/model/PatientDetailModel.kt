/*
 * Implements PatientDetailContract.Model. Its detachView holds no resources and does nothing.
 */
package com.draneria.doctor.patient.model

import com.draneria.doctor.patient.contract.PatientDetailContract

class PatientDetailModel: PatientDetailContract.Model {
    override fun detachView() {

    }

}
