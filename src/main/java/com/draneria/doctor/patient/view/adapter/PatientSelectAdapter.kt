/*
 * Shows patients with a checkbox, name, sex, age and added time, and selectList holds the ids of
 * patients already chosen so their checks are restored on bind.
 */
package com.draneria.doctor.patient.view.adapter

import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterSelectPatientBinding
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 选择个人
 */
class PatientSelectAdapter :
    BaseBindingQuickAdapter<GroupPatientEntity, AdapterSelectPatientBinding>() {
    var selectList = arrayListOf<String>()
    override fun convert(holder: BaseBindingHolder, item: GroupPatientEntity) {
        val itemBinding = holder.viewBinding as AdapterSelectPatientBinding
        // A matching id only ever sets isSelect to true, so a flag that is already true stays true
        // even if the id later leaves selectList.
        if (selectList.contains(item.id)) {
            item.isSelect = true
        }
        itemBinding.itemCb.isChecked = item.isSelect
        holder.setText(R.id.itemTvName, item.patientName)
                .setText(R.id.itemTvSex, sex(item.sex))
                .setText(R.id.itemTvAge, age(item.birthday))
                .setText(R.id.itemTvTime, "添加时间：${item.createTime}")

    }

}
