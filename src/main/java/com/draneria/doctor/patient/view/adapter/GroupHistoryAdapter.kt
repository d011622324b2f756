/*
 * Binds each group history entry into its row, putting the entry content in the title view and the
 * creation time in the time view after a fixed label prefix.
 */
package com.draneria.doctor.patient.view.adapter

import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterGroupHistoryBinding
import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class GroupHistoryAdapter :
    BaseBindingQuickAdapter<GroupHistoryEntity, AdapterGroupHistoryBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: GroupHistoryEntity
    ) {
        holder.setText(R.id.itemTvTitle, item.content)
                .setText(R.id.itemTvTime, "添加时间：${item.createTime}")
    }
}
