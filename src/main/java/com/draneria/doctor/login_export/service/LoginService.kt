package com.draneria.doctor.login_export.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Exposed through the router as a provider so other modules can log in or out without depending on
 * the login module directly.
 */
interface LoginService : IProvider {
    /**
     * 缓存登录
     */
    fun cacheLogin(loginListener: LoginListener?)

    /**
     * 微信缓存登录
     */
    fun weChatCacheLogin(loginListener: LoginListener?)

    /**
     * 账户退出登录
     */
    fun logout(loginListener: LoginListener?)

    /**
     * 获取验证码
     * @param phone 手机号
     * @param type  类型
     */
    fun getSmsCode(phone: String, type: Int, smsCodeListener: SmsCodeListener?)

    /**
     *启动编辑密码
     * @param type  类型
     */
    fun startEditPassword(type: Int)

    /**
     * 登录回调
     */
    interface LoginListener {
        // Both listeners report outcome only through these two callbacks; failure carries a
        // message string for display.
        fun success()
        fun failure(error: String)
    }

    /**
     * 验证码回调
     */
    interface SmsCodeListener {
        fun success()
        fun failure(error: String)
    }
}
