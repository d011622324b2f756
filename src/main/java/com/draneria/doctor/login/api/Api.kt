/*
 * Holds the relative endpoint paths of the doctor login module as compile-time constants, so they
 * can be used directly inside Retrofit annotations such as those in UrlService.
 */
package com.draneria.doctor.login.api

object Api {
    const val login = "/system/api/doctor/login"
    const val phoneCode = "/system/m/sms/code/{phone}"
    const val loginSms = "/system/api/doctor/login-sms"
    const val register = "/system/api/doctor/register-sms"//注册
    const val authRegister = "/hospital/fdd/auth/register"//认证注册
    const val refreshToken = "/system/api/doctor/refresh"//刷新token
    const val logout = "/system/api/doctor/logout"//登出
    const val resetPwdCode = "/system/api/doctor/reset-pwd-code"//重置密码
    const val resetPwd = "/system/api/doctor/reset-pwd"//重置密码
    const val changePwd = "/system/api/doctor/update-pwd"//修改密码
    const val userInfo = "/hospital/doctor/doctorinfo/info"//用户信息
    const val bindPhone = "/system/api/doctor/change-phone"//绑定手机号


    const val weChatLogin = "/system/api/doctor/wechat-login-one"//微信登录
    const val weChatBind = "/system/api/doctor/wechat-login-two"//微信绑定
}
