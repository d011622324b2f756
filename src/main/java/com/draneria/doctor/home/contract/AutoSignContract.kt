/*
 * Pairs an empty model with a view that takes an auto-sign URL, a cancel-auto-sign URL and a
 * Boolean sign state.
 */
package com.draneria.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AutoSignContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun getAutoSignUrlSuccess(autoSignUrl: String)
        fun getCancelAutoSignUrlSuccess(cancelAutoSignUrl: String)
        fun signStateSuccess(signState: Boolean)
    }
}
