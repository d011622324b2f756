/*
 * Declares empty model and view interfaces built on the shared MVP base types.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AddDrugsListContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
    }
}
