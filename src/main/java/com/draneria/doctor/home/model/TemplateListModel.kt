/*
 * Implements TemplateListContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.TemplateListContract

class TemplateListModel : TemplateListContract.Model {
    override fun detachView() {

    }
}
