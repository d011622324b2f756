/*
 * Shows a template's drugs in the same layout and with the same title and usage text as
 * TemplateAddAdapter, but never changes the visibility of the edit or delete buttons.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateAddBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateDetailAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>(){
    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // Null usage fields print as "--", so a row with only days 5 set ends in "用药天数：5天".
        holder.setText(R.id.itemTvTitle, if (item.total == null) "${item.skuName}" else
            item.skuName + "*" + item.total
        ).setText(R.id.itemTvContent,
            "用法用量：${item.frequency?:"--"}，每次${item.sgDosage?:"--"}${item.sgDosageUnit?:"--"}，${item.usaged?:"--"}，用药天数：${item.days?:"--"}天")
    }
}
