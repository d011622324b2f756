/*
 * Lists RecordEntity rows, each showing its conditions, its order time and a label for its consult
 * type.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterRecordBinding
import com.draneria.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class RecordAdapter : BaseBindingQuickAdapter<RecordEntity, AdapterRecordBinding>() {
    override fun convert(holder: BaseBindingHolder, item: RecordEntity) {
        holder.setText(R.id.itemTvTitle, item.conditions)
            .setText(R.id.itemTvTime, item.orderTime)
            .setText(R.id.itemTvType, consultType(item.consultType))

    }


    /**
     * Maps codes 1 to 5 to fixed labels, and null or any other code gives an empty label; for
     * example, 3 gives 视频咨询 and 6 gives "".
     */
    private fun consultType(consultType: Int?): String {
        return when (consultType) {
            1 -> "图文咨询"
            2 -> "电话咨询"
            3 -> "视频咨询"
            4 -> "复方购药"
            5 -> "极速问诊"
            else -> ""
        }
    }




}
