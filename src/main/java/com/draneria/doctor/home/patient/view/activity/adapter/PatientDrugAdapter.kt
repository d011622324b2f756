/*
 * Fills one row per DrugListEntity with an image, title, shop name, price and a prescription tag.
 * Null fields fall back to empty text wherever an elvis default is given.
 */
package com.draneria.doctor.home.patient.view.activity.adapter

import com.draneria.base.utils.f2y
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterPatientDrugBinding
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.image_glide.GlideUtil.loadImage
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class PatientDrugAdapter : BaseBindingQuickAdapter<DrugListEntity, AdapterPatientDrugBinding>() {

    override fun convert(holder: BaseBindingHolder, item: DrugListEntity) {
        val binding = holder.viewBinding as AdapterPatientDrugBinding
        binding.itemIvCover.loadImage(item.imgUrl ?: "")
        // The title uses name, then skuName, then empty, followed by specs. The price goes through
        // f2y into the home_amount_num format. Only otc == true shows 非处方药; false or null shows
        // 处方药.
        holder.setText(R.id.itemTvTitle, "${item.name ?: item.skuName ?: ""} ${item.specs ?: ""}")
            .setText(R.id.itemTvContent, item.shopName)
            .setText(R.id.itemTvAmount, String.format(context.getString(R.string.home_amount_num), item.price?.f2y()))
            .setText(R.id.itemTvTag, if (item.otc == true) "非处方药" else "处方药")
    }

    private fun initTitle(item: DrugListEntity): String {
        return if (item.pkDose == null || item.pkBcoefficient == null) {
            item.name ?: item.skuName ?: ""
        } else {
            "${item.name ?: item.skuName ?: ""} ${item.pkDose}${item.pkDunit ?: ""}*${item.pkBcoefficient}${item.pkBunit ?: ""}/${item.pkUnit ?: ""}"
        }
    }

}
