/*
 * Binds each page path to one of two views in the item layout: a JzvdStd player or an image view.
 * The choice depends on whether the path looks like a video. A recycled holder may come from
 * either kind of page, so each branch sets both visibilities.
 */
package com.draneria.common_ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.common_ui.R
import com.draneria.common_ui.model.PictureEntity
import com.luck.picture.lib.config.PictureMimeType

/**
 * Pages of PictureActivity: a video path gets the player, anything else is shown as an image.
 */
class PictureAdapter(layoutResId: Int) : BaseQuickAdapter<PictureEntity, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: PictureEntity) {
        val ivPicture = holder.getView<AppCompatImageView>(R.id.ivPicture)
        val jzVideo = holder.getView<JzvdStd>(R.id.jzVideo)
        // The test looks only at the path string, not at the file's content.
        if (PictureMimeType.isUrlHasVideo(item.path)) {
            ivPicture.visibility = View.GONE
            jzVideo.visibility = View.VISIBLE
            // The player gets an empty title and normal screen mode.
            jzVideo.setUp(item.path, "", Jzvd.SCREEN_NORMAL)
        } else {
            jzVideo.visibility = View.GONE
            ivPicture.visibility = View.VISIBLE
            // Loading into the same view replaces any earlier Glide request that a recycled holder
            // still had running.
            Glide.with(ivPicture).load(item.path).into(ivPicture)
        }
    }
}
