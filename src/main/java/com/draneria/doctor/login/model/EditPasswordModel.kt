/*
 * Sends the requests behind a password reset, checking a phone's code and submitting the new
 * password, and hands each raw ResponseBody straight to the caller's Observer; no state is kept
 * between calls.
 */
package com.draneria.doctor.login.model

import com.draneria.doctor.login.api.UrlService
import com.draneria.doctor.login.contract.EditPasswordContract
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import okhttp3.ResponseBody

/**
 * @describe 修改密码
 */
class EditPasswordModel : EditPasswordContract.Model {
    override fun checkCode(code: String, phone: String, observer: Observer<ResponseBody>) {
        RetrofitUtils.getInstance().post("/system/api/doctor/reset-pwd-code",observer,false){
            put("code",code)
            put("phone",phone)

        }
    }

    override fun changePwd(
        code: String,
        pwd: String,
        rpwd: String,
        observer: Observer<ResponseBody>
    ) {
        // Builds a UrlService client on each call and applies HttpManager.rxUd() before
        // subscribing the caller's observer.
        var httpService = HttpManager.getInstance().instanceRetrofit(UrlService::class.java)
        httpService.resetPwd(pwd, code,rpwd)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    override fun detachView() {

    }
}
