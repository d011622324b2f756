/*
 * Defines an empty Model and a View with two callbacks: success delivers a ParamAuth, and
 * updateSuccess carries no data.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.model.ParamAuth
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuthChangeContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success( entity: ParamAuth)

        fun updateSuccess()
    }
}
