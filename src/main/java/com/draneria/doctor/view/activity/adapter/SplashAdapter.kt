/*
 * List adapter that shows each LaunchEntity's image as a cover.
 */
package com.draneria.doctor.view.activity.adapter

import com.bumptech.glide.Glide
import com.draneria.doctor.databinding.AdapterSplashBinding
import com.draneria.doctor.entity.LaunchEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SplashAdapter : BaseBindingQuickAdapter<LaunchEntity, AdapterSplashBinding>() {

    /**
     * Glide, bound to the adapter's context, loads imgUrl as a bitmap, center-cropped into
     * itemIvCover.
     */
    override fun convert(holder: BaseBindingHolder, item: LaunchEntity) {
        val binding: AdapterSplashBinding = holder.viewBinding
        Glide.with(context)
            .asBitmap()
            .load(item.imgUrl)
            .centerCrop()
            .into(binding.itemIvCover)
    }

}
