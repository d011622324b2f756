/*
 * Binds each prescription template as a card with its name, diagnosis and drug count, and fills a
 * nested TemplateInfoAdapter with the template's drugs. isBtnGone hides the edit and delete
 * buttons on every row.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterTemplateBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateAdapter :
    BaseBindingQuickAdapter<TemplateListEntity, AdapterTemplateBinding>() {

    /**
     * This flag is read on every bind, so already bound rows must be refreshed before a change
     * shows.
     */
    var isBtnGone: Boolean = false

    override fun convert(
        holder: BaseBindingHolder,
        item: TemplateListEntity
    ) {
        val binding = holder.viewBinding
        binding?.let {
            holder.setText(R.id.itemTvTitle, "Rp")
                .setText(R.id.itemTvName, "模板名称：${item.name}")
                .setText(R.id.itemTvSubTitle, "临床诊断：${item.diagnosis}")
                .setText(
                    R.id.itemTvNum,
                    String.format(
                        context.getString(R.string.home_drug_num),
                        (item.info?.size ?: 0).toString()
                    )
                )
                .setGone(R.id.itemBtnEditDosage, isBtnGone)
                .setGone(R.id.itemBtnDelete, isBtnGone)

            val list = item.info

            // A null info list binds an empty nested list, so a recycled row does not keep the
            // previous item's drugs.
            initInfoAdapter(binding, list ?: emptyList())
        }
    }

    /**
     * Builds a fresh nested adapter on each bind and attaches it before setList, so a row never
     * shares drug rows with another template.
     */
    private fun initInfoAdapter(
        binding: AdapterTemplateBinding,
        item: List<TemplateListEntity.Info>,
    ) {
        val infoAdapter = TemplateInfoAdapter()
        binding.itemListInfo.adapter = infoAdapter
        infoAdapter.setList(item)
    }
}
