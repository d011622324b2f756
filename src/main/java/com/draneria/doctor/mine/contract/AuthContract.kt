/*
 * Defines an empty Model and a View whose single success callback receives one ParamAuth value.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.model.ParamAuth
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuthContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(paramAuth: ParamAuth)
    }
}
