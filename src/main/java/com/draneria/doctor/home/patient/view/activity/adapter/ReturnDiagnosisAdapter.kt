/*
 * Renders each DictionaryEntity as a row with its name and a checkbox that mirrors item.isSelect.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.draneria.base.entity.DictionaryEntity
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterReturnDiagnosisBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class ReturnDiagnosisAdapter : BaseBindingQuickAdapter<DictionaryEntity, AdapterReturnDiagnosisBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DictionaryEntity) {
        val binding = holder.viewBinding as AdapterReturnDiagnosisBinding
        holder.setText(R.id.itemTvTitle, item.name)
        // Set on every bind, so a recycled row drops its old checked state; a changed isSelect
        // appears only after the row is rebound.
        binding.itemCheck.isChecked = item.isSelect
    }
}
