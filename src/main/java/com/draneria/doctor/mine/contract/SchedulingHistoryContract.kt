/*
 * Defines an empty Model and a View whose success receives a mutable list of SchedulingWeekEntity,
 * so implementers may change it in place.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.SchedulingWeekEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * 专科配置历史排班
 */
interface SchedulingHistoryContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success( list: MutableList<SchedulingWeekEntity>)
    }
}
