/*
 * Pairs an empty model with a view that takes one list of meeting list entities.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.MeetingListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingSignInListContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun meetingListSuccess(list: List<MeetingListEntity>)
    }
}
