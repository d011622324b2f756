/*
 * Writes each cell string as it is into itemTvContent; no formatting happens here, so the order of
 * the list passed in decides where each time lands.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterSchedulingWeekBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * Cells of the week grid, row by row from Monday to Sunday; an empty cell is a day with no more
 * times.
 */
class SchedulingWeekAdapter : BaseBindingQuickAdapter<String, AdapterSchedulingWeekBinding>() {
    override fun convert(holder: BaseBindingHolder, item: String) {
        holder.setText(R.id.itemTvContent, item)
    }
}
