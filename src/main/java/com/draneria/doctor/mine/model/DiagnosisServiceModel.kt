/*
 * Implements DiagnosisServiceContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.DiagnosisServiceContract

class DiagnosisServiceModel : DiagnosisServiceContract.Model {
    override fun detachView() {

    }
}
