/*
 * Writes each entry's name into the row's itemTvTitle; the id is not shown, so two hospitals with
 * the same name look identical.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterSelectHospitalBinding
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * Hospital names of the picker.
 */
class SelectHospitalAdapter : BaseBindingQuickAdapter<IdAndNameEntity, AdapterSelectHospitalBinding>() {
    override fun convert(holder: BaseBindingHolder, item: IdAndNameEntity) {
        holder.setText(R.id.itemTvTitle, item.name)
    }
}
