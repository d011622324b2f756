/*
 * Holds nothing to release; detachView is the sole, empty override.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SettingContract

class SettingModel: SettingContract.Model{

    override fun detachView() {

    }

}
