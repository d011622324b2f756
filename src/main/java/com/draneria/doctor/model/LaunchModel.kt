/*
 * Implements the launch contract's model with no state, so detaching has nothing to release.
 */
package com.draneria.doctor.model

import com.draneria.doctor.contract.LaunchContract

class LaunchModel : LaunchContract.Model {
    override fun detachView() {
    }
}
