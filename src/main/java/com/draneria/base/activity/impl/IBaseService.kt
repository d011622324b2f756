package com.draneria.base.activity.impl

import com.draneria.base.entity.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Requests shared by several modules.
 */
interface IBaseService {

    /**
     * Whether prescription [id] has been e-signed; data is "true" or "false".
     */
    @GET("/hospital/doctor/pres/getCheckStatus/{id}")
    fun isSign(@Path("id") id: String): Observable<BaseEntity>
}
