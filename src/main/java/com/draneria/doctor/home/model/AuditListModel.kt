/*
 * Implements AuditListContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.AuditListContract

class AuditListModel : AuditListContract.Model {
    override fun detachView() {

    }
}
