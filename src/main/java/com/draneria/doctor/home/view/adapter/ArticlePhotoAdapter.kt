/*
 * Binds SelectImgEntity items into an image grid where an entry can act as the add button instead
 * of a picture. Add entries get a fixed drawable, and other entries load imgUrl with a 6 dp
 * argument.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.base.utils.dp2px
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterImgBinding
import com.draneria.doctor.home.entity.SelectImgEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class ArticlePhotoAdapter : BaseBindingQuickAdapter<SelectImgEntity, AdapterImgBinding>() {

    override fun convert(holder: BaseBindingHolder, item: SelectImgEntity) {
        val viewBinding = holder.viewBinding as AdapterImgBinding
        // An add entry hides the close button. The play button shows only when type is 2, and this
        // check is applied to add entries too.
        holder.setGone(R.id.itemIvbClose,item.isAdd)
            .setGone(R.id.itemIvbPlay,item.type != 2)

        if (item.isAdd) {
            viewBinding.itemIvCover.setImageResource(R.drawable.home_icon_add_img)
        } else {
            GlideUtil.loadImageCircle(
                viewBinding.itemIvCover,
                item.imgUrl, 6f.dp2px()
            )
        }
    }

}
