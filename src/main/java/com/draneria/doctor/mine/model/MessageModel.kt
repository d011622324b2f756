/*
 * Implements MessageContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.MessageContract

class MessageModel : MessageContract.Model {
    override fun detachView() {

    }
}
