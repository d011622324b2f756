/*
 * Binds home-page follow-up entries: the patient name, a message hidden when content is null or
 * empty, the end time placed into the home_end string, and a status label that is always set to in
 * progress.
 */
package com.draneria.doctor.home.view.adapter

import com.blankj.utilcode.util.TimeUtils
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterSurveyBinding
import com.draneria.doctor.home.entity.DoctorMsgEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * @Description 首页-随访
 */
class HomeSurveyAdapter :
    BaseBindingQuickAdapter<DoctorMsgEntity, AdapterSurveyBinding>()  {
    override fun convert(holder: BaseBindingHolder, item: DoctorMsgEntity) {
        // A null or empty endTime skips date parsing, so home_end is filled with an empty string
        // instead of a time formatted as yyyy-MM-dd HH:mm.
        holder.setText(R.id.itemTvUserName, item.name)
            .setText(R.id.itemTvMsg, item.content)
            .setGone(R.id.itemTvMsg, item.content.isNullOrEmpty())
            .setText(
                R.id.itemTvTime,
                String.format(context.getString(R.string.home_end),
                if (item.endTime.isNullOrEmpty()) "" else TimeUtils.date2String(
                    TimeUtils.string2Date(
                        item.endTime
                    ),"yyyy-MM-dd HH:mm" )
            ))
            .setText(R.id.itemTvStatus, "进行中")
    }
}
