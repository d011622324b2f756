/*
 * Declares Retrofit endpoints built from Api path constants. Each one returns an RxJava Observable
 * that emits either a parsed BaseEntity or the raw ResponseBody.
 */
package com.draneria.doctor.mine.api

import com.draneria.base.entity.BaseEntity
import com.draneria.doctor.mine.entity.SchedulingMonthEntity

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    /**
     * Sends the whole schedule list as one JSON body, and the header forces the JSON content type.
     */
    @Headers("Content-Type: application/json")
    @POST(Api.addBatchSchedule)
    fun addBatchSchedule(@Body list: List<SchedulingMonthEntity>): Observable<BaseEntity>

    /**
     * platform is inserted without encoding, so a slash in it becomes part of the path, while env
     * is percent-encoded.
     */
    @GET(Api.checkVersion)
    fun checkVersion(@Path(value = "platform", encoded = true) platform: String, @Path("env") env: String): Observable<ResponseBody>

    @GET(Api.fieldList)
    fun fieldList(@Path("deptId") deptId: String): Observable<ResponseBody>

    @GET(Api.messageStatus)
    fun messageStatus(@Path("id") id: String): Observable<ResponseBody>

    @POST(Api.deleteQuick)
    fun deleteQuick(@Path("id") id: String): Observable<BaseEntity>

    @POST(Api.deleteCate)
    fun deleteCate(@Path("id") id: String): Observable<BaseEntity>
}
