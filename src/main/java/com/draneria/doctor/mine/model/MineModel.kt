/*
 * Implements MineContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.MineContract

class MineModel : MineContract.Model {
    override fun detachView() {

    }
}
