/*
 * Pairs an empty Model with a View that has a single success callback carrying no data.
 */
package com.draneria.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface UserInfoNameContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success()
    }
}
