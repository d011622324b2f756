/*
 * Posts phone logins, by password or by SMS code, through the shared RetrofitUtils instance, with
 * results going to the caller's BaseResponse<LoginEntity>; both requests are sent with isJson =
 * true.
 */
package com.draneria.doctor.login.model

import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.publicParams
import com.draneria.doctor.login.contract.LoginContract
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.network.utils.RetrofitUtils

/**
 * @describe 登录
 */
class LoginModel : LoginContract.Model {
    override fun login(
        phone: String,
        pwd: String,
        baseResponse: BaseResponse<LoginEntity>
    ) {
        RetrofitUtils.getInstance().post("/system/api/doctor/login",baseResponse,isJson = true){
            put("phone",phone)
            put("pwd",pwd)
            // publicParams gets the same receiver after the request's own fields are put, so its
            // additions sit alongside phone and pwd.
            publicParams(this)
        }
    }

    override fun loginSms(
        phone: String,
        code: String,
        baseResponse: BaseResponse<LoginEntity>
    ) {
        RetrofitUtils.getInstance().post("/system/api/doctor/login-sms",baseResponse,isJson = true){
            put("phone",phone)
            put("code",code)
            publicParams(this)
        }
    }

    override fun detachView() {

    }
}
