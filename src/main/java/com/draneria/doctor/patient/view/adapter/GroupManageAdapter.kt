/*
 * Renders each group as a row showing its name, and implementing DraggableModule lets the list
 * support drag reordering.
 */
package com.draneria.doctor.patient.view.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterGroupManageBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class GroupManageAdapter :
    BaseBindingQuickAdapter<GroupListEntity, AdapterGroupManageBinding>(), DraggableModule {
    override fun convert(
        holder: BaseBindingHolder,
        item: GroupListEntity
    ) {
        // Default groups have their delete icon hidden, so only non-default groups offer deletion.
        holder.setGone(R.id.itemIvDelete, item.isDefault)
                .setText(R.id.itemTvTitle, item.name)
    }

}
