/*
 * Declares a single view callback taking a list of dictionary entries; the model interface adds
 * nothing to its base.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ReturnDiagnosisContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list : List<DictionaryEntity>)
    }
}
