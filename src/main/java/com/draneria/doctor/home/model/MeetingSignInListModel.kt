/*
 * Implements MeetingSignInListContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.MeetingSignInListContract

class MeetingSignInListModel : MeetingSignInListContract.Model {
    override fun detachView() {

    }
}
