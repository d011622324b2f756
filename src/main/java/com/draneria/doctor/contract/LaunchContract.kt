/*
 * Declares the launch-screen MVP contract: the View receives a mutable list of LaunchEntity
 * through launchImg, and the Model adds no members.
 */
package com.draneria.doctor.contract

import com.draneria.doctor.entity.LaunchEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 *  APP 启动 Contract
 */
interface LaunchContract {

    interface View : IBaseView {
        fun launchImg(list: MutableList<LaunchEntity>)
    }

    interface Model : IBaseModel {

    }

}
