/*
 * Binds selectable time options into rows whose text color and rounded background follow each
 * item's isSelect flag.
 */
package com.draneria.doctor.mine.view.adapter

import androidx.core.content.ContextCompat
import com.noober.background.drawable.DrawableCreator
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterTimeBinding
import com.draneria.doctor.mine.entity.SchedulingEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class SchedulingAdapter : BaseBindingQuickAdapter<SchedulingEntity, AdapterTimeBinding>() {
    override fun convert(holder: BaseBindingHolder, item: SchedulingEntity) {
        (holder.viewBinding as AdapterTimeBinding).apply {
            holder.setText(R.id.itemTvContent, item.content)
            // A selected item gets white text on a color_218DFF fill with a 3 dp corner radius,
            // and the drawable is built anew on each bind.
            if (item.isSelect) {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(3f))
                    .setSolidColor(ContextCompat.getColor(context, R.color.color_218DFF))
                    .build()
                itemTvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
                itemTvContent.background = drawable
            } else {
                // An unselected item gets dark text on a white fill with the same radius. Both
                // branches set the text color and the background, so a recycled view never keeps
                // the other state's look.
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(3f))
                    .setSolidColor(ContextCompat.getColor(context, R.color.white))
                    .build()
                itemTvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                itemTvContent.background = drawable
            }
        }
    }

}
