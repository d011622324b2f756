/*
 * Implements ArticleListContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.ArticleListContract

class ArticleListModel : ArticleListContract.Model {
    override fun detachView() {

    }
}
