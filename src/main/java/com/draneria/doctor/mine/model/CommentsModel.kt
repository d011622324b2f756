/*
 * Implements CommentsContract.Model with no state, so detachView has nothing to release.
 */
package com.draneria.doctor.mine.model

import com.draneria.doctor.mine.contract.CommentsContract

class CommentsModel : CommentsContract.Model {
    override fun detachView() {

    }
}
