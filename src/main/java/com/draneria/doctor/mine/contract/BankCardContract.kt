/*
 * Defines an empty Model and a View that gets a CardInfoEntity through success and a bare
 * updateSuccess signal.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.CardInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface BankCardContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success( entity: CardInfoEntity)

        fun updateSuccess()
    }
}
