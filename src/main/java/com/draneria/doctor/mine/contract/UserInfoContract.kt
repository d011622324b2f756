/*
 * Defines an empty Model and a View in which only success, which receives a url String, must be
 * overridden, because the other two callbacks have empty default bodies.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.DocInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface UserInfoContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(url: String)
        fun doctorInfoSuccess(entity: DocInfoEntity) {}
        fun editInfoSuccess() {}
    }
}
