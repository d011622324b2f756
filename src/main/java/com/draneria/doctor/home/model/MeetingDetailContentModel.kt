/*
 * Implements MeetingDetailContentContract.Model; its detachView body is empty, so detaching
 * releases nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.MeetingDetailContentContract

class MeetingDetailContentModel : MeetingDetailContentContract.Model {
    override fun detachView() {

    }
}
