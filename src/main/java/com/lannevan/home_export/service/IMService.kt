/*
 * Provider contract for the IM session. initImSDK only initializes and returns a Boolean, and
 * initSDKLogin combines initialization and login. loginIm and logoutIm handle the session by hand.
 * Login results arrive via IMLoginCallback, and kick-off events arrive via the listener given at
 * initialization.
 */
package com.lannevan.home_export.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IMService : IProvider {

    /**
     * 初始化
     */
    fun initImSDK(imKickedOfflineListener: IMKickedOfflineListener):Boolean

    /**
     * 初始化并登录IM
     */
    fun initSDKLogin(userID: String,loginCallback: IMLoginCallback,kickedOfflineListener:IMKickedOfflineListener)

    /**
     * 手动登陆Im
     */
    fun loginIm(userID: String,loginCallback: IMLoginCallback)

    /**
     * 手动退出im
     */
    fun logoutIm()

    interface IMKickedOfflineListener {
        fun logout()
        fun logBackIn()
    }

    interface IMLoginCallback {
        fun onSuccess()
        /**
         * errorMsg is nullable, so implementations may report a code without text.
         */
        fun onError(errorCode: Int, errorMsg: String?)
    }
}
