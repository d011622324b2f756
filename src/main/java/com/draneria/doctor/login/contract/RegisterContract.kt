/*
 * Defines the MVP contract for registration: the Model requests a phone code and registers the
 * account, and the View is told of the sent code and of the resulting LoginEntity.
 */
package com.draneria.doctor.login.contract

import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.login.entity.LoginEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.core.Observer

interface RegisterContract {

    interface View : IBaseView {
        fun codeSuccess(message: String)
        fun success(entity: LoginEntity)
    }

    interface Model : IBaseModel {
        /**
         * getPhoneCode reports through a plain RxJava Observer of BaseEntity, while register
         * reports through a BaseResponse wrapping LoginEntity.
         */
        fun getPhoneCode(phone: String, type: Int, baseResponse: Observer<BaseEntity>)

        fun register(phone: String, code: String, pwd: String, rpwd: String, baseResponse: BaseResponse<LoginEntity>)
    }

}
