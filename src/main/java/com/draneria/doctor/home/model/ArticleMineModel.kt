/*
 * Implements ArticleMineContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.ArticleMineContract

class ArticleMineModel : ArticleMineContract.Model {
    override fun detachView() {

    }
}
