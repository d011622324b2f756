/*
 * Implements AboutContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.AboutContract

class AboutModel : AboutContract.Model {
    override fun detachView() {

    }
}
