/*
 * Binds province entries into a list row that highlights the checked one. A checked item shows the
 * tag view, a white background and a blue title. An unchecked item hides the tag, with a grey
 * background and dark title.
 */
package com.draneria.doctor.mine.view.adapter

import androidx.core.content.ContextCompat
import com.lannevan.home_export.entity.ProvinceEntity
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterTextAreaBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AddCommonLeftAdapter : BaseBindingQuickAdapter<ProvinceEntity, AdapterTextAreaBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: ProvinceEntity
    ) {
        holder.setText(R.id.itemTvTitle, item.name)
        // Both branches set all three properties because RecyclerView reuses holders. Skipping one
        // would let a recycled row keep the look of a previously checked item.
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
