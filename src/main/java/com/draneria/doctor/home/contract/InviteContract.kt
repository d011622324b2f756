/*
 * Pairs an empty model with a view that takes one list of invite entities.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.InviteEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface InviteContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(list: List<InviteEntity>)
    }
}
