/*
 * Pairs an empty model with a view that takes a Boolean sign flag and a success callback with no
 * argument.
 */
package com.draneria.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MettingCalendarSignContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun isSign(isSign: Boolean)
        fun signSuccess()
    }
}
