/*
 * Pairs a Model that queries hospitals with a View that receives IdAndNameEntity items.
 */
package com.draneria.doctor.mine.contract

import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.entity.HospitalEntity
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectHospitalContract {

    interface Model : IBaseModel {
        /**
         * The filters default to null and paging defaults to limit 20, page 1. Overrides inherit
         * these defaults and may not restate them.
         */
        fun getHospitalList(pcode:String?=null,ccode: String?=null,acode: String?=null,name: String?=null, limit: Int=20, page: Int=1, baseResponse: BaseResponse<HospitalEntity>)
    }

    interface View : IBaseView {
        fun success(list: MutableList<IdAndNameEntity>)
    }
}
