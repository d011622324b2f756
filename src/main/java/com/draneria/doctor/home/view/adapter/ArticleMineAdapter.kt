/*
 * Binds ArticleEntity rows into the same layout that ArticleDraftAdapter uses. The difference is
 * that the time text has no prefix and the edit button is hidden.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterArticleDraftBinding
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ArticleMineAdapter : BaseBindingQuickAdapter<ArticleEntity, AdapterArticleDraftBinding>() {

    override fun convert(holder: BaseBindingHolder, item: ArticleEntity) {
        val viewBinding = holder.viewBinding as AdapterArticleDraftBinding
        GlideUtil.loadImageCircle(
            viewBinding.itemIvCover,
            item.imgUrl ?: "",
            ScreenUtils.dp2px(8f)
        )
        // Only the part of createTime before the first space is shown. itemIvbEdit is hidden on
        // every row, whatever the item holds.
        holder.setText(R.id.itemTvTitle, item.name)
            .setText(R.id.itemTvTime, item.createTime?.split(" ")?.get(0))
            .setGone(R.id.itemIvbEdit,true)
    }

}
