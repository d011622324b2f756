/*
 * Implements MeetingSignInContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.MeetingSignInContract

class MeetingSignInModel : MeetingSignInContract.Model {
    override fun detachView() {

    }
}
