/*
 * Backs phone registration: first requesting a verification code through the UrlService client,
 * then posting the code and chosen password to the SMS registration endpoint. The code request
 * reports to a plain Observer<BaseEntity>, while registration reports to a
 * BaseResponse<LoginEntity>.
 */
package com.draneria.doctor.login.model

import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.publicParams
import com.draneria.doctor.login.api.UrlService
import com.draneria.doctor.login.contract.RegisterContract
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer

class RegisterModel : RegisterContract.Model {
    override fun getPhoneCode(phone: String, type: Int,baseResponse: Observer<BaseEntity>) {
        var httpService = HttpManager.getInstance().instanceRetrofit(UrlService::class.java)
        // The caller's type is passed through, while isSendSms is fixed at 2 for every call.
        httpService.getPhoneCode(phone = phone, isSendSms = 2,type = type)
            .compose(HttpManager.rxUd())
            .subscribe(baseResponse)

    }

    override fun register(phone: String, code: String, pwd: String, rpwd: String,baseResponse: BaseResponse<LoginEntity>) {
        RetrofitUtils.getInstance().post("/system/api/doctor/register-sms",baseResponse,isJson = true){
            put("phone",phone)
            put("code",code)
            put("pwd",pwd)
            // Both password fields are sent as given; no match check happens here.
            put("rpwd",rpwd)
            publicParams(this)
        }
    }

    override fun detachView() {

    }
}
