/*
 * Binds department names into rows, optionally showing the checked state. With isTag true it uses
 * the same highlight scheme as the left province list: visible tag, white background and blue
 * title when checked.
 */
package com.draneria.doctor.mine.view.adapter

import androidx.core.content.ContextCompat
import com.draneria.base.entity.DepartmentEntity
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterTextAreaBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AddDepartmentAdapter(private val isTag: Boolean = false) :
    BaseBindingQuickAdapter<DepartmentEntity, AdapterTextAreaBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: DepartmentEntity
    ) {
        holder.setText(R.id.itemTvTitle, item.name)
        // With isTag false only the title is set. The tag, background and text colour keep
        // whatever the layout gives them, and checked state is ignored.
        if (!isTag) return
        // Every property is set in both branches so recycled rows never carry over a previous
        // item's highlight.
        if (item.isChecked) {
            holder.setGone(R.id.itemViewTag, false)
                .setBackgroundColor(
                    R.id.itemBg,
                    ContextCompat.getColor(context, R.color.white)
                )
                .setTextColor(
                    R.id.itemTvTitle,
                    ContextCompat.getColor(context, R.color.color_218DFF)
                )
        } else {
            holder.setGone(R.id.itemViewTag, true)
                .setBackgroundColor(
                    R.id.itemBg,
                    ContextCompat.getColor(context, R.color.color_F7F7F7)
                )
                .setTextColor(
                    R.id.itemTvTitle,
                    ContextCompat.getColor(context, R.color.color_333333)
                )
        }
    }

}
