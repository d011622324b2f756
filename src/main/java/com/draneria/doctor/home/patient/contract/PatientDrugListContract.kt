/*
 * Declares a single view callback that receives a list of drug entries; the model interface adds
 * nothing to its base.
 */
package com.draneria.doctor.home.patient.contract

import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface PatientDrugListContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list : List<DrugListEntity>)
    }
}
