/*
 * Implements SelectArticleCateContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.SelectArticleCateContract

class SelectArticleCateModel : SelectArticleCateContract.Model {
    override fun detachView() {

    }
}
