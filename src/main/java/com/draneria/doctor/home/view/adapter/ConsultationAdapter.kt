/*
 * Fills each home-page consultation row from a ConsultationEntity, turning the numeric sex, status
 * and consultation-type codes into display text through three private lookups and deciding which
 * optional labels stay visible.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.base.utils.age
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterConsultationBinding
import com.draneria.doctor.home.entity.ConsultationEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * @Description 首页-问诊
 */
class ConsultationAdapter :
    BaseBindingQuickAdapter<ConsultationEntity, AdapterConsultationBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ConsultationEntity) {
        // The type label is hidden only when consultType is null; an unmapped type stays visible
        // but empty. The unread count shows only when status is 3 and unreadMsgNum is neither
        // empty nor "0": status 3 with "2" shows "(2)", while status 4 with "2" hides it.
        holder.setText(R.id.itemTvUserName, item.name)
            .setText(R.id.itemTvSexAge, "${getSex(item.sex)} ${item.birthday?.age()}")
            .setText(R.id.itemTvType, getType(item.consultType))
            .setGone(R.id.itemTvType, item.consultType == null)
            .setText(R.id.itemTvStatus, getStatus(item.status))
            .setText(R.id.itemTvContent, item.conditions)
            .setText(R.id.itemTvTime, item.paytime)
            .setGone(
                R.id.itemTvUnReadNum, item.status != 3 || item.unreadMsgNum?.isEmpty() == true
                        || item.unreadMsgNum.equals("0")
            )
            .setText(R.id.itemTvUnReadNum, "(" + item.unreadMsgNum + ")")
    }

    //  性别 1：男 其余：女
    private fun getSex(sex: String?): String {
        // Only the string "1" maps to male; any other value, null included, maps to female.
        return if (sex == "1") {
            "男"
        } else "女"
    }

    /**
     *  状态（订单) 0：待支付 1：已支付待接受 2：确认接受待咨询 3：咨询中 4：已完成5：取消订单 6：未支付已过期 7：订单咨询已过期 9：拒绝接单
     */
    private fun getStatus(status: Int?): String {
        // Codes outside the listed set, such as 8 or null, give an empty status text.
        return when (status) {
            0 -> "待支付"
            1 -> "已支付待接受"
            2 -> "确认接受待咨询"
            3 -> "咨询中"
            4 -> "已完成"
            5 -> "取消订单"
            6 -> "未支付已过期"
            7 -> "订单咨询已过期"
            9 -> "拒绝接单"
            else -> ""
        }
    }

    /**
     * 1-图文，2-电话，3-视频，4-复方购药，5-极速问诊
     */
    private fun getType(consultType: Int?): String {
        return when (consultType) {
            1 -> "图文咨询"
            2 -> "电话咨询"
            3 -> "视频咨询"
            4 -> "复方购药"
            5 -> "极速问诊"
            else -> ""
        }
    }
}
