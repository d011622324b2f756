/*
 * Declares a model interface and a view interface, both with no members.
 */
package com.draneria.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingSignInContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {

    }
}
