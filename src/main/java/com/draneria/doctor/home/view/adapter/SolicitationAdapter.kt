/*
 * Binds each solicitation card's cover image, title and action label. The label comes from the
 * participation flag first, then from the status.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterSolicitationBinding
import com.draneria.doctor.home.entity.SolicitationEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SolicitationAdapter : BaseBindingQuickAdapter<SolicitationEntity, AdapterSolicitationBinding>() {

    override fun convert(
        holder: BaseBindingHolder,
        item: SolicitationEntity
    ) {
        val binding = holder.viewBinding

        binding?.let {
            GlideUtil.loadImage(it.itemIvCover ,item.imgUrl?:"")
        }
        holder.setText(R.id.itemTvTitle,item.name)
            .setText(R.id.itemBtn,if (item.isCanjia == 1) "已参加" else btnContent(item.status?:2))
    }

    /**
     * Maps status 0, 1 and 2 to the not-started, join-now and expired labels.
     */
    private fun btnContent(status : Int) : String{
        return when(status){
            0 -> "未开始"
            1 -> "立即参加"
            2 -> "已失效"
            else -> ""           // else等同于default
        }
    }

}
