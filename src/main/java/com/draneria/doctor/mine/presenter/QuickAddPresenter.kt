/*
 * Supplies QuickAddModel as the model of the QuickAddContract screen. It adds no requests or state
 * beyond the base presenter.
 */
package com.draneria.doctor.mine.presenter

import com.draneria.doctor.mine.contract.QuickAddContract
import com.draneria.doctor.mine.model.QuickAddModel
import com.draneria.mvp.BaseMVPPresenter

/**
 * @Description       添加快捷语
 */
class QuickAddPresenter : BaseMVPPresenter<QuickAddContract.View, QuickAddContract.Model>() {

    override fun createModel(): QuickAddContract.Model {
        return QuickAddModel()
    }
}
