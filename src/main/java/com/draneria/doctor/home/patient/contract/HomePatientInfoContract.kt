/*
 * Defines the view callbacks through which a presenter delivers loaded patient card details and a
 * list of consultation records; the model adds nothing to its base.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.doctor.home.entity.HomePatientInfoEntity
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface HomePatientInfoContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(entity : HomePatientInfoEntity)

        fun recordSuccess(list : List<RecordEntity>)
    }
}
