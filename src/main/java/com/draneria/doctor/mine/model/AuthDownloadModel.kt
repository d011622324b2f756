/*
 * Implements AuthDownloadContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.AuthDownloadContract

class AuthDownloadModel : AuthDownloadContract.Model {
    override fun detachView() {

    }
}
