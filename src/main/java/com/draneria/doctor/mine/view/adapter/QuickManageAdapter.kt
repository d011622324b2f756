/*
 * Binds quick-reply categories into rows with a title and a delete icon; implementing
 * DraggableModule turns on the list library's drag support.
 */
package com.draneria.doctor.mine.view.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterQuickManageBinding
import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickManageAdapter : BaseBindingQuickAdapter<QuickCateEntity, AdapterQuickManageBinding>(),
    DraggableModule {
    override fun convert(
        holder: BaseBindingHolder, item: QuickCateEntity
    ) {
        // The delete icon is hidden when isDefault is 1; null or any other value shows it.
        holder.setGone(R.id.itemIvDelete, item.isDefault?.run {
            this == 1
        } ?: false)
            .setText(R.id.itemTvTitle, item.name)
    }
}
