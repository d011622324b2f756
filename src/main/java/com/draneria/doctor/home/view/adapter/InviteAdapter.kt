/*
 * Binds invited-user rows with avatar, name, bind time and a fixed points text. The constructor
 * flag isBtnGone, false by default, hides the row button for every item this adapter binds.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterInviteBinding
import com.draneria.doctor.home.entity.InviteEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * @Description 邀请人
 */
class InviteAdapter(private val isBtnGone: Boolean = false) :
    BaseBindingQuickAdapter<InviteEntity, AdapterInviteBinding>() {
    override fun convert(holder: BaseBindingHolder, item: InviteEntity) {
        val binding: AdapterInviteBinding? = holder.viewBinding as AdapterInviteBinding

        binding?.itemIvCover?.let { GlideUtil.loadImage(it, item.avatar ?: "") }

        // A null name or bind time falls back to an empty string, as a null avatar does for the
        // image load.
        holder.setText(R.id.itemTvTitle, item.name ?: "")
            .setText(R.id.itemTvContent, "积分+30")
            .setText(R.id.itemTvTime, item.parentBindTime ?: "")
            .setGone(R.id.itemBtn, isBtnGone)
    }
}
