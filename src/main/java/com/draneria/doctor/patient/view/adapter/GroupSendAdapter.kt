/*
 * Puts each string of the list straight into itemTvTitle; the order and any duplicates are shown
 * exactly as the list gives them.
 */
package com.draneria.doctor.patient.view.adapter

import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.databinding.AdapterReceiveBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 群发详情的接收人：每项是一个患者姓名
 */
class GroupSendAdapter : BaseBindingQuickAdapter<String, AdapterReceiveBinding>() {
    override fun convert(holder: BaseBindingHolder, item: String) {
        holder.setText(R.id.itemTvTitle, item)
    }
}
