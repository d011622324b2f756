/*
 * Defines an empty Model and a View with a data-free logoutSuccess and a checkVersion callback
 * that receives a CheckVersionEntity.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.CheckVersionEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SettingContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun logoutSuccess()
        fun  checkVersion(entity: CheckVersionEntity)
    }
}
