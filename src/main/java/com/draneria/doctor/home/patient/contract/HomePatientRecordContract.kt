/*
 * Declares a single view callback that receives a list of records; the model interface adds
 * nothing to its base.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface HomePatientRecordContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list : List<RecordEntity>)
    }
}
