/*
 * Binds each common drug entry to a list row: a cover image loaded through GlideUtil with 8dp
 * corners, a prescription tag, the drug name with its specs, and a formatted price.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.base.utils.f2y
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterCommonDrugsBinding
import com.draneria.doctor.home.entity.DrugCommonEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

/**
 * @Description 常用药品
 */
class CommonDrugsAdapter :
    BaseBindingQuickAdapter<DrugCommonEntity, AdapterCommonDrugsBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DrugCommonEntity) {
        val binding: AdapterCommonDrugsBinding? = holder.viewBinding as AdapterCommonDrugsBinding
        binding?.itemIvCover?.let {
            GlideUtil.loadImageCircle(
                it,
                item.imgUrl ?: "",
                ScreenUtils.dp2px(8f)
            )
        }

        // Only otc == true shows the non-prescription tag; false and null both show the
        // prescription tag. A null price becomes 0 before f2y and the home_amount_num format, and
        // a null specs leaves skuName followed by a trailing space.
        holder.setText(R.id.itemTvTag, if (item.otc == true) "非处方药" else "处方药")
            .setText(R.id.itemTvTitle, "${item.skuName} ${item.specs ?: ""}")
            .setText(
                R.id.itemTvAmount,
                String.format(context.getString(R.string.home_amount_num), f2y(item.price ?: 0))
            )
    }
}
