/*
 * Binds String items to rows of AdapterDrugBinding; convert fetches the binding but sets no view
 * from the item.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.draneria.doctor.home.databinding.AdapterDrugBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class DrugAdapter : BaseBindingQuickAdapter<String, AdapterDrugBinding>() {

    override fun convert(holder: BaseBindingHolder, item: String) {
        val binding = holder.viewBinding as AdapterDrugBinding

    }

}
