/*
 * Loads each string item as an image URL into the row's cover view.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.databinding.AdapterAuthBinding
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AuthAdapter : BaseBindingQuickAdapter<String, AdapterAuthBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: String
    ) {
        // The URL is trimmed first, so surrounding whitespace does not reach the image loader.
        GlideUtil.loadImage(holder.getViewBinding<AdapterAuthBinding>().itemIvCover, item.trim())
    }

}
