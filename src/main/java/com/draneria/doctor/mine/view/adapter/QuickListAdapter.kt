/*
 * Binds quick-reply items into swipeable rows and forwards a tap on a row's content to the
 * optional OnClickItem callback.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterQuickMenuBinding
import com.draneria.doctor.mine.entity.QuickListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickListAdapter(private val selectType: Int = 1) :
    BaseBindingQuickAdapter<QuickListEntity, AdapterQuickMenuBinding>() {

    var onClickItem: OnClickItem? = null

    override fun convert(
        holder: BaseBindingHolder, item: QuickListEntity
    ) {
        (holder.viewBinding as AdapterQuickMenuBinding).apply {
            holder.setText(R.id.itemTvContent, item.content)
            // Swiping either way is allowed only when selectType is 1, the default, and isDefault
            // is not "1"; a null isDefault counts as not default.
            rootSw.isCanRightSwipe = selectType == 1 && item.isDefault != "1"
            rootSw.isCanLeftSwipe = selectType == 1 && item.isDefault != "1"
            // Set on every bind so a recycled row reports its current item; null content is sent
            // as an empty string.
            clContent.setOnClickListener {
                onClickItem?.onClick(item.content ?: "")
            }
        }
    }

    interface OnClickItem {
        fun onClick(content: String)
    }
}
