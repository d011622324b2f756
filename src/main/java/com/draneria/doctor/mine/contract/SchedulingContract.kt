/*
 * Defines an empty Model and a View that receives SchedulingMonthEntity lists and an addSuccess
 * notification.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.SchedulingMonthEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import java.text.ParseException

/**
 * 排班表
 */
interface SchedulingContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        @Throws(ParseException::class)
        fun success(list: MutableList<SchedulingMonthEntity>)

        fun addSuccess()
    }
}
