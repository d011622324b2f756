/*
 * Binds id-and-name items to rows that show the name, with a checkbox container that appears only
 * in selection mode.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterSelectJbBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SelectJbAdapter : BaseBindingQuickAdapter<IdAndNameEntity,AdapterSelectJbBinding>(){


    var isSelect:Boolean = false //判断是否是选择

    override fun convert(holder: BaseBindingHolder,item: IdAndNameEntity) {
        val binding = holder.viewBinding as AdapterSelectJbBinding
        holder.setGone(R.id.itemFlCb,!isSelect)
        // The checkbox state is written only in selection mode, so outside it a recycled row keeps
        // whatever checked state it had before.
        if (isSelect){
            binding.itemCb.isChecked = item.isSelect
        }
        binding.itemTvContent.text = item.name
    }
}
