/*
 * Implements TemplateLibContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.TemplateLibContract

class TemplateLibModel : TemplateLibContract.Model {
    override fun detachView() {

    }
}
