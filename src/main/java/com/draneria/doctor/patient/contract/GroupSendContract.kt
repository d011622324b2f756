/*
 * Pairs a Model that adds no members with a view for sending to a group. Its callbacks report a
 * send result, a count, and a history entry that may be null.
 */
package com.draneria.doctor.patient.contract

import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface GroupSendContract {
    interface Model : IBaseModel

    interface View : IBaseView {
        fun success()

        fun countSuccess(count: Int)

        fun historyDetailSuccess(entity: GroupHistoryEntity?)
    }


}
