/*
 * Pairs a Model that adds no members with a view fed by two separate callbacks: one for a single
 * patient entity and one for a list of records.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.PatientEntity
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface PatientDetailContract {
    interface Model : IBaseModel

    interface View : IBaseView {
        fun success(entity:PatientEntity)
        fun recordSuccess(list:List<RecordEntity>)

    }
}
