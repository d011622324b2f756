/*
 * Implements MettingCalendarSignContract.Model; its detachView body is empty, so detaching
 * releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.MettingCalendarSignContract

class MettingCalendarSignModel : MettingCalendarSignContract.Model {
    override fun detachView() {

    }
}
