/*
 * Implements AuditDetailContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.AuditDetailContract

class AuditDetailModel : AuditDetailContract.Model {
    override fun detachView() {

    }
}
