/*
 * Pairs an empty model with a view that takes a single meeting detail content entity.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.MeetingDetailContentEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingDetailContentContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(entity: MeetingDetailContentEntity)
    }
}
