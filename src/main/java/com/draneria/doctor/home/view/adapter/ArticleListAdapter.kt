/*
 * Binds each RecommendEntity to an article row with cover, title, view count and collect count.
 * The cover is loaded with the same 8 dp argument the other article adapters use.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterArticleListBinding
import com.draneria.doctor.home.entity.RecommendEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ArticleListAdapter : BaseBindingQuickAdapter<RecommendEntity, AdapterArticleListBinding>() {

    override fun convert(holder: BaseBindingHolder, item: RecommendEntity) {
        val viewBinding = holder.viewBinding as AdapterArticleListBinding
        GlideUtil.loadImageCircle(
            viewBinding.itemIvCover,
            item.imgUrl ?: "",
            ScreenUtils.dp2px(8f)
        )
        // A null count is replaced by 0 before toString, so a missing count shows as 0 instead of
        // an empty or "null" text.
        holder.setText(R.id.itemTvTitle, item.name)
            .setText(R.id.itemTvPreview, (item.seeCount ?: 0).toString())
            .setText(R.id.itemTvCollect, (item.collectCount ?: 0).toString())
    }

}
