/*
 * Implements ArticleDraftContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.ArticleDraftContract

class ArticleDraftModel : ArticleDraftContract.Model {
    override fun detachView() {

    }
}
