/*
 * Formats each TemplateListEntity.Info into one numbered line of drug usage text and puts it in
 * the row's content view.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterAuditDetailBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AuditDetailAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterAuditDetailBinding>() {

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // The number is layoutPosition plus one, so the first row reads 1. Frequency, total with
        // sgDosageUnit, usaged and days are joined into the third format argument.
        val content = String.format(
            context.getString(R.string.home_audit_detail_drug_info),
            (holder.layoutPosition + 1).toString(),
            item.name,
            "${item.frequency}，每次${item.total}${item.sgDosageUnit}，${item.usaged}" +
                    "，用药天数：${item.days}天"
        )
        holder.setText(R.id.itemTvContent, content)
    }

}
