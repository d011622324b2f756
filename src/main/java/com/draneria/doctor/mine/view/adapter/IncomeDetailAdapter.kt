/*
 * Binds order records into income-list rows showing creation time, patient name, a sex-and-age
 * line, consult type, status and price. convert sets most text through the holder's chained
 * setters and styles the price through the view binding. typeContent and statusContent turn the
 * integer codes into display labels.
 */
package com.draneria.doctor.mine.view.adapter

import com.blankj.utilcode.util.TimeUtils
import com.draneria.base.utils.age
import com.draneria.base.utils.f2y
import com.draneria.base.utils.setSpanSize
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterIncomeDetailBinding
import com.draneria.doctor.mine.entity.OrderEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class IncomeDetailAdapter : BaseBindingQuickAdapter<OrderEntity, AdapterIncomeDetailBinding>() {
    override fun convert(
        holder: BaseBindingHolder, item: OrderEntity
    ) {
        (holder.viewBinding as AdapterIncomeDetailBinding).apply {
            // A null or empty createTime leaves the time blank; otherwise it is parsed with
            // TimeUtils' default pattern and shown as year-month-day hour:minute. In the sex-age
            // text, patientSex "0" picks one label and any other value, null included, picks the
            // other.
            holder.setText(
                R.id.itemTvTime, if (item.createTime.isNullOrEmpty()) {
                    ""
                } else {
                    TimeUtils.date2String(
                        TimeUtils.string2Date(item.createTime), "yyyy-MM-dd HH:mm"
                    )
                }
            ).setText(R.id.itemTvName, item.patientName)
                .setText(R.id.itemTvSexAge, "${if (item.patientSex == "0") "女" else "男"}  ${item.patientBirthday?.let { age(it) }}")
                .setText(R.id.itemTvType, typeContent(item.consultType))
                .setText(R.id.itemTvStatue, statusContent(item.status))
            // payPrice passes through f2y before being formatted into the mine_amount_num string,
            // and setSpanSize then receives that text with range 0 to 1 and factor 0.8f.
            itemTvPrice.setSpanSize(context.getString(R.string.mine_amount_num).format(f2y(item.payPrice)), 0, 1, 0.8f)
        }
    }

    /**
     * Codes 1 to 6 each map to a fixed label; null or any other code returns an empty string, so
     * the type view stays blank.
     */
    private fun typeContent(type: Int?): String {
        var content = ""
        when (type) {
            1 -> {
                content = "图文咨询"
            }
            2 -> {
                content = "电话咨询"
            }
            3 -> {
                content = "视频咨询"
            }
            4 -> {
                content = "复方购药"
            }
            5 -> {
                content = "极速问诊"
            }
            6 -> {
                content = "药品订单"
            }
        }
        return content
    }

    /**
     * The starting label is kept for null and every unlisted code, including 8 and anything above
     * 9; codes 0 to 7 and 9 each get their own label.
     */
    private fun statusContent(status: Int?): String {
        var content = "其他"
        when (status) {
            0 -> {
                content = "待支付"
            }
            1 -> {
                content = "待接受"
            }
            2 -> {
                content = "待咨询"
            }
            3 -> {
                content = "咨询中"
            }
            4 -> {
                content = "已完成"
            }
            5 -> {
                content = "已取消"
            }
            6 -> {
                content = "未支付已过期"
            }
            7 -> {
                content = "订单咨询已过期"
            }
            9 -> {
                content = "已退诊"
            }
        }
        return content
    }
}
