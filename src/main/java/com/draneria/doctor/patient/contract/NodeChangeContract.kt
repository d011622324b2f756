/*
 * Declares a Model and a View that add no members of their own.
 */
package com.draneria.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface NodeChangeContract {
    interface Model : IBaseModel

    interface View : IBaseView {

    }
}
