/*
 * Auth-status check reporting a boolean or failure message via callback.
 */
package com.draneria.base.activity.impl

interface IWebAuth {
    fun isAuth(callback: Callback)
    interface Callback {
        fun onSuccess(isAuth: Boolean)
        fun onFail(message: String)
    }
}
