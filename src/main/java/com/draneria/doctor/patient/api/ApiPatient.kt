/*
 * Declares a Retrofit service with one call that fetches a single group-history entry by id and
 * returns it as an RxJava Observable.
 */
package com.draneria.doctor.patient.api

import com.draneria.base.entity.BaseEntity2
import com.draneria.doctor.patient.entity.GroupHistoryEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiPatient {
    @GET(Api.groupHistoryDetail)
    fun groupHistoryDetail(@Path("id") id: String): Observable<BaseEntity2<GroupHistoryEntity>>
}
