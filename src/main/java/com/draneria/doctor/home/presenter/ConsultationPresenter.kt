/*
 * Supplies only the model for the consultation tabs screen; it makes no requests of its own.
 */
package com.draneria.doctor.home.presenter

import com.draneria.doctor.home.contract.ConsultationContract
import com.draneria.doctor.home.model.ConsultationModel
import com.draneria.mvp.BaseMVPPresenter

/**
 * Presenter for the consultation tabs screen; the pages load their own lists.
 */
class ConsultationPresenter : BaseMVPPresenter<ConsultationContract.View, ConsultationContract.Model>() {

    /**
     * Returns a new ConsultationModel.
     */
    override fun createModel(): ConsultationContract.Model {
        return ConsultationModel()
    }
}
