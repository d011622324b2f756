/*
 * Declares the Retrofit calls of the login module, each returning an RxJava Observable that sends
 * its request when subscribed, with paths taken from the Api constants.
 */
package com.draneria.doctor.login.api

import com.draneria.base.entity.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Parts marked encoded = true are inserted as given, without percent-encoding. getPhoneCode sends
 * isSendSms as the sourceType query and type as smsType. Only getPhoneCode yields a parsed
 * BaseEntity; the other calls hand back a raw ResponseBody for the caller to parse.
 */
interface UrlService {
    /**
     * 获取验证码
     */
    @GET(Api.phoneCode)
    fun getPhoneCode(@Path(value = "phone", encoded = true) phone: String, @Query("sourceType") isSendSms: Int, @Query("smsType") type: Int): Observable<BaseEntity>

    /**
     * 刷新token
     */
    @PUT(Api.refreshToken)
    fun refreshToken(@Query(value = "refreshToken", encoded = true) refreshToken: String): Observable<ResponseBody>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(Api.resetPwd)
    fun resetPwd(
        @Field(value = "pwd", encoded = true) pwd: String,
        @Field(value = "code", encoded = true) code: String,
        @Field(value = "rpwd", encoded = true) rpwd: String
    ): Observable<ResponseBody>

    /**
     * 用户信息
     */
    @POST(Api.userInfo)
    fun userInfo(): Observable<ResponseBody>
}
