/*
 * Binds each ArticleEntity to a draft row showing its cover, its title and the leading part of its
 * createTime behind a fixed prefix.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterArticleDraftBinding
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ArticleDraftAdapter : BaseBindingQuickAdapter<ArticleEntity, AdapterArticleDraftBinding>() {

    override fun convert(holder: BaseBindingHolder, item: ArticleEntity) {
        val viewBinding = holder.viewBinding as AdapterArticleDraftBinding
        GlideUtil.loadImageCircle(
            viewBinding.itemIvCover,
            item.imgUrl ?: "",
            ScreenUtils.dp2px(8f)
        )
        // createTime is split on spaces and only the piece before the first space is kept, so "a
        // b" shows as "a"; a value without spaces is shown whole.
        holder.setText(R.id.itemTvTitle, item.name)
            .setText(R.id.itemTvTime, "上次编辑于：" + item.createTime?.split(" ")?.get(0))
    }

}
