/*
 * Ties the QuickAddFMContract view to a new QuickAddFMModel through createModel. It makes no
 * requests and keeps no state of its own.
 */
package com.draneria.doctor.mine.presenter

import com.draneria.doctor.mine.contract.QuickAddFMContract
import com.draneria.doctor.mine.model.QuickAddFMModel
import com.draneria.mvp.BaseMVPPresenter

/**
 * @Description       快捷语库
 */
class QuickAddFMPresenter : BaseMVPPresenter<QuickAddFMContract.View, QuickAddFMContract.Model>() {

    override fun createModel(): QuickAddFMContract.Model {
        return QuickAddFMModel()
    }
}
