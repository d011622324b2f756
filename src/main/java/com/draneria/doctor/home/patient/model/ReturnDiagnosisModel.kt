/*
 * Implements the empty model; its detachView releases nothing.
 */
package com.draneria.doctor.home.patient.model

import com.draneria.doctor.home.patient.contract.ReturnDiagnosisContract

class ReturnDiagnosisModel : ReturnDiagnosisContract.Model {
    override fun detachView() {
    }
}
