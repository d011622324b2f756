/*
 * Binds upcoming or ongoing meetings in the sign-in list: a cover image, the title, the start
 * time, a progress line built from percent, and a sign button.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterMeetingVpListBinding
import com.draneria.doctor.home.entity.MeetingListEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * @Description 签到-即将开始/进行中的会议
 */
class MeetingSignInListAdapter :
    BaseBindingQuickAdapter<MeetingListEntity, AdapterMeetingVpListBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MeetingListEntity) {
        val binding: AdapterMeetingVpListBinding? = holder.viewBinding as AdapterMeetingVpListBinding
        binding?.itemIvCover?.let { GlideUtil.loadImage(it, item.imgUrl ?: "") }
        // The sign button is shown only when status equals 1; null and every other value hide it.
        holder.setText(R.id.itemTvTitle, item.name)
            .setText(R.id.itemTvTime, item.startTime)
            .setText(
                R.id.itemTvContent,
                "进度：${item.percent}"
            )
            .setGone(R.id.itemBtnSign, item.status == null || item.status != 1)   // 状态为1时显示签到按钮

    }
}
