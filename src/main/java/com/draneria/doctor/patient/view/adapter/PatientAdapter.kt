/*
 * Lists groups by name with their member count, and a null count is shown as 0 rather than the
 * text null.
 */
package com.draneria.doctor.patient.view.adapter

import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterPatientBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 选择的分组
 */
class PatientAdapter : BaseBindingQuickAdapter<GroupListEntity, AdapterPatientBinding>() {
    override fun convert(holder: BaseBindingHolder, item: GroupListEntity) {
        holder.setText(R.id.itemTvTitle,item.name)
            .setText(R.id.itemTvContent,"${item.propleCount?:0}")
    }
}
