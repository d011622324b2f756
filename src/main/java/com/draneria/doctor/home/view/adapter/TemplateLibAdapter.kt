/*
 * Binds each template row: title, name, diagnosis, a selection label from isSelect and a drug
 * count, then hides the delete button and fills the row's nested list with the template's info
 * entries.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateLibAdapter : BaseBindingQuickAdapter<TemplateListEntity, AdapterTemplateBinding>() {

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity) {
        with(holder) {
            val itemBinding = holder.viewBinding as AdapterTemplateBinding
            setText(R.id.itemTvTitle, "Rp")
                .setText(R.id.itemTvName, "模板名称：${item.name}")
                .setText(R.id.itemTvSubTitle, "临床诊断：${item.diagnosis}")
                .setText(R.id.itemBtnEditDosage, if (item.isSelect) "已选择" else "选择")
                .setText(R.id.itemTvNum, String.format(context.getString(R.string.home_drug_num),"${item.info?.size?:0}"))
                .setGone(R.id.itemBtnDelete, true)
            // A null info list binds an empty inner list, so a recycled row shows no other
            // template's drugs.
            initInfoAdapter(itemBinding, item.info ?: emptyList())
        }
    }

    /**
     * A new inner adapter is made on every bind, so a row's nested list holds only the list passed
     * in here.
     */
    private fun initInfoAdapter(binding: AdapterTemplateBinding,item: List<TemplateListEntity.Info>) {
        TemplateInfoAdapter().let {
            binding.itemListInfo.adapter = it
            it.setList(item)
        }
    }


}
