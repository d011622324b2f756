/*
 * Renders one compact line per drug inside a template card, serving as TemplateAdapter's nested
 * list.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateInfoBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateInfoAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateInfoBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: TemplateListEntity.Info
    ) {
        // The title is the SKU name, with "*" and the total appended only when total is non-null.
        holder.setText(R.id.itemTvContent, if (item.total == null) "${item.skuName}" else
                item.skuName + "*" + item.total
        )
    }
}
