/*
 * Implements StrategyContract.Model; its detachView body is empty, so detaching releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.StrategyContract

class StrategyModel : StrategyContract.Model {
    override fun detachView() {

    }
}
