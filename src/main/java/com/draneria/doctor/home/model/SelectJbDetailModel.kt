/*
 * Implements SelectJbDetailContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.SelectJbDetailContract

class SelectJbDetailModel : SelectJbDetailContract.Model {
    override fun detachView() {

    }
}
