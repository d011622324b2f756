/*
 * Binds strategy cards whose covers are loaded at about half the screen width with their original
 * height. Each card shows the title, view count and favorite count, and shows the time group only
 * for video URLs.
 */
package com.draneria.doctor.home.view.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.config.PictureMimeType
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterStrategyFmBinding
import com.draneria.doctor.home.entity.StrategyEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class StrategyAdapter :
    BaseBindingQuickAdapter<StrategyEntity, AdapterStrategyFmBinding>() {

    /**
     * Computed once per adapter as half the screen width minus 20dp. For example, a 1080px screen
     * at density 3 gives 540 - 60 = 480px.
     */
    private val imgWidth = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(20f)
    override fun convert(holder: BaseBindingHolder, item: StrategyEntity) {
        val itemBinding = holder.viewBinding
        itemBinding?.let {

            // Lets the ImageView fit its bounds to the bitmap's aspect ratio, which pairs with the
            // width-only override below.
            it.itemIvCover.adjustViewBounds = true

            Glide.with(context)
                .asBitmap()
                .load(item.imgUrl)
                .override(imgWidth, Target.SIZE_ORIGINAL)
                .apply(
                    RequestOptions().placeholder(R.drawable.core_img_error)
                        .error(R.drawable.core_img_error)
                )
                .into(it.itemIvCover)

            holder.setText(R.id.itemTvTitle, item.name)
                .setText(R.id.itemTvPreview, (item.seeCount ?: 0).toString())
                .setText(R.id.itemTvPentagram, (item.collectCount ?: 0).toString())
                .setGone(R.id.groupTime, !PictureMimeType.isUrlHasVideo(item.imgUrl ?: ""))
                .setText(R.id.itemTvTime, "06:06")
        }
    }
}
