/*
 * Binds each DrugListEntity to a drug row: cover image, title, shop name, price text and a
 * prescription-status tag. All the text is set through the holder in one chained call.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.base.utils.f2y
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterAddDrugBinding
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class AddDrugAdapter : BaseBindingQuickAdapter<DrugListEntity, AdapterAddDrugBinding>() {

    override fun convert(holder: BaseBindingHolder, item: DrugListEntity) {
        val viewBinding = holder.viewBinding as AdapterAddDrugBinding
        // A null imgUrl is passed as an empty string, so the loader always gets a non-null path; 8
        // dp is converted to pixels for the last argument.
        GlideUtil.loadImageCircle(
            viewBinding.itemIvCover,
            item.imgUrl ?: "",
            ScreenUtils.dp2px(8f)
        )
        // The title joins name and specs with a single space. otc must be exactly true to show the
        // non-prescription label; false or null shows the prescription label.
        holder.setText(R.id.itemTvTitle, "${item.name} ${item.specs}")
            .setText(R.id.itemTvContent, item.shopName)
            .setText(
                R.id.itemTvAmount,
                String.format(
                    context.getString(R.string.home_amount_num),
                    item.price?.f2y()
                )
            )
            .setText(
                R.id.itemTvTag,
                if (item.otc == true) "非处方药" else "处方药"
            )


    }

}
