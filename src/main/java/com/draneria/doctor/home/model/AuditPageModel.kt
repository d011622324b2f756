/*
 * Implements AuditPageContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.AuditPageContract

class AuditPageModel : AuditPageContract.Model {
    override fun detachView() {

    }
}
