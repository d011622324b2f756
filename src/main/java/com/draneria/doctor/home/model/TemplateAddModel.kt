/*
 * Implements TemplateAddContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.TemplateAddContract

class TemplateAddModel : TemplateAddContract.Model {
    override fun detachView() {

    }
}
