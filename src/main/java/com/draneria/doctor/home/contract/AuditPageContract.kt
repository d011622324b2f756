/*
 * Pairs an empty model interface with an empty view interface.
 */
package com.draneria.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuditPageContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
    }
}
