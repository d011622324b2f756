/*
 * Binds home-page strategy articles: the title, the creation time reformatted to a Chinese
 * year-month-day date, the view count, and a video marker shown only when PictureMimeType treats
 * imgUrl as a video URL.
 */
package com.draneria.doctor.home.view.adapter

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.config.PictureMimeType
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterStrategyBinding
import com.draneria.doctor.home.entity.IntroEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * @Description 首页-攻略
 */
class HomeStrategyAdapter :
    BaseBindingQuickAdapter<IntroEntity, AdapterStrategyBinding>()  {
    override fun convert(holder: BaseBindingHolder, item: IntroEntity) {
        holder.setText(R.id.itemTvTitle, item.name)
            .setText(R.id.itemTvTime,
                TimeUtils.date2String(TimeUtils.string2Date(item.createTime), "yyyy年MM月dd日")
            )
            .setText(R.id.itemTvListen,item.seeCount.toString())
            .setGone(R.id.itemIvVideo, !PictureMimeType.isUrlHasVideo(item.imgUrl?:""))

        // Only the row whose layoutPosition equals the last index of data has its border made
        // invisible, so the list ends without a divider below the final item.
        if (holder.layoutPosition == data.size-1){
            (holder.viewBinding as AdapterStrategyBinding).itemViewBorder.visibility=View.INVISIBLE
        }
    }
}
