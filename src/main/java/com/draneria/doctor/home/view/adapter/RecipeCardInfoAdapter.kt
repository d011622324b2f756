/*
 * Shows a drug entry read-only in the template-add row layout: the edit and delete buttons are
 * hidden and the title is the drug name rather than the SKU name.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateAddBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class RecipeCardInfoAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>() {
    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        holder.setGone(R.id.itemBtnDelete,true)
            .setGone(R.id.itemBtnEditDosage,true)
            .setText(R.id.itemTvTitle,item.name)
            .setText(R.id.itemTvContent,
                "用法用量：${item.frequency?:"--"}，每次${item.sgDosage?:"--"}${item.sgDosageUnit?:"--"}，${item.usaged?:"--"}，用药天数：${item.days?:"--"}天"
            )
    }
}
