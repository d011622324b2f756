/*
 * Passes an API class straight to the utilcode ApiUtils lookup and returns its nullable result.
 */
package com.draneria.utils

import com.blankj.utilcode.util.ApiUtils.BaseApi

object ApiUtils {
    fun <T : BaseApi> getApi(apiClass: Class<T>): T? {
        return com.blankj.utilcode.util.ApiUtils.getApi(apiClass)
    }
}
