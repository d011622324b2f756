/*
 * Fills a patient row in a group with the name, sex and age labels from the shared helpers, and
 * the time the patient was added.
 */
package com.draneria.doctor.patient.view.adapter

import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterGroupPersonBinding
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class GroupPersonAdapter :
    BaseBindingQuickAdapter<GroupPatientEntity, AdapterGroupPersonBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: GroupPatientEntity
    ) {
        holder.setText(R.id.itemTvName, item.patientName)
                .setText(R.id.itemTvSex, sex(item.sex))
                .setText(R.id.itemTvAge, item.birthday?.let { age(it) })
                .setText(R.id.itemTvTime, "添加时间：${item.createTime}")
    }

}
