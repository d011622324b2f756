/*
 * Shows groups with a checkbox, name and member count, and keeps the checked state on each item's
 * isSelect flag across rebinds.
 */
package com.draneria.doctor.patient.view.adapter

import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterGroupSelectBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 *    Desc: 选择的分组
 */
class GroupSelectAdapter :
    BaseBindingQuickAdapter<GroupListEntity, AdapterGroupSelectBinding>() {
    var groupId = ""
    var sendType = 1
    override fun convert(holder: BaseBindingHolder, item: GroupListEntity) {
        val itemBinding = holder.viewBinding as AdapterGroupSelectBinding
        // The row matching groupId is preselected once and groupId is then cleared, so later
        // rebinds leave that row alone; with sendType 2, every bound row is marked selected
        // instead.
        if (groupId == item.id) {
            item.isSelect = true
            groupId = ""
        }else if(sendType == 2){
            item.isSelect = true
        }
        itemBinding.itemCb.isChecked = item.isSelect
        holder.setText(R.id.itemTvTitle, item.name)
                .setText(R.id.itemTvContent, item.propleCount.toString())
    }
}
