/*
 * Implements HomeContract.IHomeModel: getHomeList ignores params and returns an empty string.
 */
package com.draneria.doctor.home.model

import com.draneria.doctor.home.contract.HomeContract

class HomeModel : HomeContract.IHomeModel {
    override fun detachView() {

    }

    override fun getHomeList(params: String): String = ""
}
