/*
 * Binds selectable field options into checkbox rows.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.databinding.AdapterSelectFieldBinding
import com.draneria.doctor.mine.entity.FieldEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SelectFieldAdapter : BaseBindingQuickAdapter<FieldEntity, AdapterSelectFieldBinding>() {
    override fun convert(holder: BaseBindingHolder, item: FieldEntity) {
        (holder.viewBinding as AdapterSelectFieldBinding).apply {
            itemCb.text = item.content
            // The checked state is written on every bind so a recycled checkbox shows this item's
            // isSelect and not the previous row's.
            itemCb.isChecked = item.isSelect
        }
    }
}
