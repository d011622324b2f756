/*
 * Keeps no state; its only member is an empty detachView.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SelectPositionContract

class SelectPositionModel: SelectPositionContract.Model{

    override fun detachView() {

    }

}
