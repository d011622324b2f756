/*
 * Requests one page of hospitals filtered by three codes and a name, passing results to a
 * BaseResponse the caller supplies. Besides that it has only an empty detachView and keeps no
 * state.
 */
package com.draneria.doctor.mine.model

import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.SelectHospitalContract
import com.draneria.doctor.mine.entity.HospitalEntity
import com.draneria.network.utils.RetrofitUtils

class SelectHospitalModel: SelectHospitalContract.Model{
    override fun getHospitalList(
        pcode: String?,
        ccode: String?,
        acode: String?,
        name: String?,
        limit: Int,
        page: Int,
        baseResponse: BaseResponse<HospitalEntity>
    ) {
        // Nothing is returned, so results and errors reach the caller only through baseResponse.
        // Null filters are put into the map as they are, next to limit and page.
        RetrofitUtils.getInstance()
            .doGetList(
                url = "/hospital/doctor/hospital-shop/getApiHospitalList",
                baseResponse = baseResponse,
                params = mutableMapOf(
                    "pcode" to pcode,
                    "ccode" to ccode,
                    "acode" to acode,
                    "name" to name,
                    "limit" to limit,
                    "page" to page
                )
            )
    }

    override fun detachView() {

    }

}
