/*
 * Implements RecipeCardInfoContract.Model; its detachView body is empty, so detaching releases
 * nothing.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.RecipeCardInfoContract

class RecipeCardInfoModel : RecipeCardInfoContract.Model {
    override fun detachView() {

    }
}
