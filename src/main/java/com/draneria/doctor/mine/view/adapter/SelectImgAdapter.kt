/*
 * Binds image entries into cells with a cover image and a close button.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterAuthBinding
import com.draneria.doctor.mine.entity.AuthImgEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class SelectImgAdapter : BaseBindingQuickAdapter<AuthImgEntity, AdapterAuthBinding>() {
    override fun convert(holder: BaseBindingHolder, item: AuthImgEntity) {
        (holder.viewBinding as AdapterAuthBinding).apply {
            // When isSelect is true, the cell shows the upload icon and hides the close button.
            // Otherwise item.path is loaded through GlideUtil with an 8 dp radius and the close
            // button is shown.
            if (item.isSelect) {
                itemIvCover.setImageResource(R.drawable.mine_icon_update_img)
                holder.setGone(R.id.ivbClose, true)
            } else {
                GlideUtil.loadImageCircle(
                    itemIvCover, item.path, ScreenUtils.dp2px(8F)
                )
                holder.setGone(R.id.ivbClose, false)
            }
        }
    }
}
