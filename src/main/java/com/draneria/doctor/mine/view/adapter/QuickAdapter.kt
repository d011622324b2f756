/*
 * Binds help entries into list rows that show each entry's name.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterQuickBinding
import com.draneria.doctor.mine.entity.HelpEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickAdapter : BaseBindingQuickAdapter<HelpEntity, AdapterQuickBinding>() {
    override fun convert(holder: BaseBindingHolder, item: HelpEntity) {
        // The divider is hidden on the row whose layout position equals the last data index, so
        // the final row has none.
        holder.setText(R.id.itemTvContent, item.name)
            .setGone(R.id.viewDivide, holder.layoutPosition == data.size - 1)
    }
}
