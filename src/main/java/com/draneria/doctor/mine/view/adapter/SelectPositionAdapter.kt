/*
 * Fills only itemTvTitle with each entry's name, reusing the hospital row binding. No other field
 * of a DictionaryEntity is displayed, so the caller's list decides the order and any duplicates.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.base.entity.DictionaryEntity
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterSelectHospitalBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * Dictionary names (title, nation, education) of the pickers, in the same one-line row as the
 * hospital picker.
 */
class SelectPositionAdapter : BaseBindingQuickAdapter<DictionaryEntity, AdapterSelectHospitalBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DictionaryEntity) {
        holder.setText(R.id.itemTvTitle, item.name)
    }
}
