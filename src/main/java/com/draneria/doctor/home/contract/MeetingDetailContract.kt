/*
 * The model turns a start time and an end time, both Strings, into either a default year and month
 * or a map from strings to string lists. The view has a callback for each of these results and one
 * for meeting records.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.MeetingRecordEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MeetingDetailContract {
    interface Model : IBaseModel {
        /**
         * Returns nothing; the year and month reach the caller only through the time lambda.
         */
        fun defaultTime(startTime: String, endTime: String, time: (year: Int, month: Int) -> Unit)
        fun currentTime(startTime: String, endTime: String): Map<String, List<String>>
    }

    interface View : IBaseView {
        /**
         * The years of the meeting, each with its months, for the pickers.
         */
        fun currentTime(time: Map<String, List<String>>)
        fun defaultTime(year: Int, month: Int)
        fun meetingRecord(list: List<MeetingRecordEntity>)
    }
}
