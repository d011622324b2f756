/*
 * Defines an empty Model and a View that takes a Boolean sign state, a Boolean auth flag and an
 * Int unread count.
 */
package com.draneria.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MineContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {

        fun getSignState(signState: Boolean)

        fun isAuth(isAuth:Boolean)

        fun unRead(count:Int)
    }
}
