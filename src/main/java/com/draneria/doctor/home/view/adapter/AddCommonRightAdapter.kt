/*
 * Binds each sub-category of the chosen drug category to one row, writing only its name into
 * itemTvTitle. The list itself is held by BaseBindingQuickAdapter.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterAddCommonRightBinding
import com.draneria.doctor.home.entity.DrugTypeEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * The sub-categories of the selected drug category.
 */
class AddCommonRightAdapter : BaseBindingQuickAdapter<DrugTypeEntity, AdapterAddCommonRightBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DrugTypeEntity) {
        holder.setText(R.id.itemTvTitle, item.name)
    }
}
