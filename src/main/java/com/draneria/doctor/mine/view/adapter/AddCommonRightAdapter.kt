/*
 * Binds a province name into a row and always hides the tag view, so this list shows no selection
 * state.
 */
package com.draneria.doctor.mine.view.adapter

import com.lannevan.home_export.entity.ProvinceEntity
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterTextAreaBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AddCommonRightAdapter : BaseBindingQuickAdapter<ProvinceEntity, AdapterTextAreaBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: ProvinceEntity
    ) {
        // Hiding the tag on every bind keeps recycled rows from showing it.
        holder.setText(R.id.itemTvTitle, item.name)
            .setGone(R.id.itemViewTag, true)
    }

}
