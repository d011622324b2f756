/*
 * Implements AuthDownloadTwoContract.Model with no state; detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.AuthDownloadTwoContract

class AuthDownloadTwoModel : AuthDownloadTwoContract.Model {
    override fun detachView() {

    }
}
