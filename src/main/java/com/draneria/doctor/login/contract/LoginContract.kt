/*
 * Defines the MVP contract for login: the Model runs password or SMS-code login and delivers the
 * LoginEntity through the BaseResponse it is given.
 */
package com.draneria.doctor.login.contract

import com.draneria.base.http.BaseResponse
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface LoginContract {

    interface View : IBaseView {
        fun success(entity: LoginEntity)
        /**
         * Because unionid defaults to null, weChatSuccess() may be called without an argument;
         * weChatBind must be passed it explicitly, and that value may still be null.
         */
        fun weChatSuccess(unionid: String? = null)
        fun weChatBind(unionid: String?)
    }

    interface Model : IBaseModel {
        fun login(phone: String, pwd: String, baseResponse: BaseResponse<LoginEntity>)

        fun loginSms(phone: String, code: String, baseResponse: BaseResponse<LoginEntity>)
    }

}
