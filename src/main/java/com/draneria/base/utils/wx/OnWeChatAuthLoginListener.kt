/*
 * Callbacks of one WeChat login. WxUtil.authLogin itself calls start, and it calls error when
 * WeChat cannot be launched.
 */
package com.draneria.base.utils.wx

/**
 * Outcome of a WeChat login started with [WxUtil.authLogin]; WXEntryActivity reports the answer.
 */
interface OnWeChatAuthLoginListener {
    fun onWeChatAuthLoginStart()
    fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?)
    fun onWeChatAuthLoginCancel()
    fun onWeChatAuthLoginAuthDenied()
    /**
     * When sendReq fails, authLogin passes a null code with its own message.
     */
    fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?)
}
