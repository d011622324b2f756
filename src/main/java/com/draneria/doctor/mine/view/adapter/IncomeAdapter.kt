/*
 * Binds a monthly income record into a row with the month, year, revenue, order count and a
 * settlement date. All three date texts come from parsing the record's nowDate.
 */
package com.draneria.doctor.mine.view.adapter

import com.blankj.utilcode.util.TimeUtils
import com.draneria.base.utils.f2y
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterIncomeBinding
import com.draneria.doctor.mine.entity.IncomeEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import java.util.Calendar

class IncomeAdapter : BaseBindingQuickAdapter<IncomeEntity.Record, AdapterIncomeBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: IncomeEntity.Record
    ) {
        val instance = Calendar.getInstance()
        // nowDate is parsed with the pattern yyyy-MM, so the resulting date falls on the first day
        // of that month. The MM-dd settle text therefore always ends in -01, for example 07-01 for
        // the seventh month.
        instance.time = TimeUtils.string2Date(item.nowDate, "yyyy-MM")
        // The Calendar only holds the parsed date; each text is formatted from the same instant
        // with a different pattern.
        holder.setText(R.id.itemTvMonth, TimeUtils.date2String(instance.time, "MM月"))
            .setText(R.id.itemTvYear, TimeUtils.date2String(instance.time, "yyyy年"))
            .setText(
                R.id.itemTvAmount,
                "收入 " + context.getString(R.string.mine_income_amount).format(
                    item.revenueTotal.f2y()
                )
            )
            .setText(
                R.id.itemTvOrder,
                context.getString(R.string.mine_order_num_format).format(item.orderTotal.toString())
            )
            .setText(
                R.id.itemTvSettle,
                context.getString(R.string.mine_settle_num_format).format(
                    TimeUtils.date2String(
                        instance.time,
                        "MM-dd"
                    )
                )
            )
    }

}
