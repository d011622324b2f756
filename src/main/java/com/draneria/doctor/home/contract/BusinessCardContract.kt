/*
 * Pairs an empty model with a view that takes a card entity and an Int share type.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.CardEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface BusinessCardContract {
    interface Model : IBaseModel
    interface View : IBaseView {
        fun success(entity: CardEntity)
        fun shareSuccess(type: Int)
    }
}
