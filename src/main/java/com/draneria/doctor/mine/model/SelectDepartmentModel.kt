/*
 * Implements SelectDepartmentContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.SelectDepartmentContract

class SelectDepartmentModel : SelectDepartmentContract.Model {
    override fun detachView() {

    }
}
