/*
 * Lists the drugs being added to a template, each titled by SKU name and quantity with a usage
 * line. isGone hides the edit-dosage and delete buttons on all rows.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateAddBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateAddAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>() {

    var isGone : Boolean = false

    override fun convert(
        holder: BaseBindingHolder,
        item: TemplateListEntity.Info
    ) {
        // A null total leaves just the SKU name; otherwise the two are joined with "*". For
        // example, skuName "Aspirin" with total 2 gives "Aspirin*2".
        holder.setText(R.id.itemTvTitle, if (item.total == null) "${item.skuName}" else
            item.skuName + "*" + item.total
        ).setText(R.id.itemTvContent,
            "用法用量：${item.frequency?:"--"}，每次${item.sgDosage?:"--"}${item.sgDosageUnit?:"--"}，${item.usaged?:"--"}，用药天数：${item.days?:"--"}天")
            .setGone(R.id.itemBtnEditDosage,isGone)
            .setGone(R.id.itemBtnDelete,isGone)
    }
}
