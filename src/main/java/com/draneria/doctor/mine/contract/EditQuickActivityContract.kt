/*
 * Declares a Model and View pair that adds nothing to its bases.
 */
package com.draneria.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface EditQuickActivityContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {

    }
}
