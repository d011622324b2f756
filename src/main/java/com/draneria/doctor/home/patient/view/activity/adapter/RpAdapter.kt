/*
 * Renders TemplateListEntity.Info items as medicine lines with quantity and dosage text, and any
 * null field prints "--".
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateAddBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class RpAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>() {

    /**
     * When true, convert hides itemBtnDelete; a change affects only rows bound afterwards.
     */
    var goneDelete = false

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // For example, a null name with skuName "A" and total 2 gives "A*2".
        holder.setText(R.id.itemTvTitle, "${item.name ?: item.skuName ?: item.shopName ?: "--"}*${item.total ?: "--"}")
            .setText(
                R.id.itemTvContent, "用法用量：${item.frequency ?: "--"}，每次${item.sgDosage ?: "--"}${item.sgDosageUnit ?: "--"}，${item.usaged ?: "--"}，用药天数：${item.days ?: "--"}天"
            )
            .setGone(R.id.itemBtnDelete, goneDelete)
    }
}
