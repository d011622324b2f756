/*
 * Binds an evaluation into a row: avatar, star rating, nickname, time, content and the doctor's
 * reply. Two view groups switch depending on whether a reply exists.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterCommentsBinding
import com.draneria.doctor.mine.entity.EvaluationListEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class CommentsAdapter : BaseBindingQuickAdapter<EvaluationListEntity, AdapterCommentsBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: EvaluationListEntity
    ) {
        // A null avatar is passed as an empty string.
        GlideUtil.loadImage(holder.getViewBinding<AdapterCommentsBinding>().itemIvCover, item.avatar ?: "")
        // A missing star value shows as a full 5-star rating.
        holder.getViewBinding<AdapterCommentsBinding>().itemRbRating.rating = item.star?.toFloat() ?: 5F
        holder.setText(R.id.itemTvTitle, item.nickName)
            .setText(R.id.itemTvTime, item.createTime)
            .setText(R.id.itemTvContent, item.content)
            .setText(R.id.itemTvDoctorContent, item.backContent)
            .setGone(R.id.groupReplyTrue, item.backContent.isNullOrEmpty())
            .setGone(R.id.groupReplyFalse, !item.backContent.isNullOrEmpty())
    }

}
