/*
 * Binds the area picker's contract to a new SelectAreaModel; it keeps no state and adds nothing
 * beyond the base presenter.
 */
package com.draneria.doctor.mine.presenter

import com.draneria.doctor.mine.contract.SelectAreaContract
import com.draneria.doctor.mine.model.SelectAreaModel
import com.draneria.mvp.BaseMVPPresenter

/**
 * The areas come through AreaService, so this presenter makes no requests of its own.
 */
class SelectAreaPresenter : BaseMVPPresenter<SelectAreaContract.View, SelectAreaContract.Model>() {

    override fun createModel(): SelectAreaContract.Model {
        return SelectAreaModel()
    }
}
