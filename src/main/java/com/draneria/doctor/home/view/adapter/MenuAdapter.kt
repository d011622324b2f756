/*
 * Binds each menu entry by setting item.cover as a drawable resource on the cover image and
 * item.content as the label, working on the view binding directly rather than through holder
 * setters.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.databinding.AdapterMenuBinding
import com.draneria.doctor.home.entity.MenuEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * @Description 菜单
 */
class MenuAdapter :
    BaseBindingQuickAdapter<MenuEntity, AdapterMenuBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MenuEntity) {
        val binding: AdapterMenuBinding? = holder.viewBinding as AdapterMenuBinding
        binding?.itemIvCover?.setImageResource(item.cover)
        binding?.itemTvContent?.text = item.content
    }
}
