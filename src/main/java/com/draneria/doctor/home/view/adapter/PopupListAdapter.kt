/*
 * Binds each plain string to one row, written into itemTvContent. CalendarPopup, for one, shows
 * its year or month choices with it.
 */
package com.draneria.doctor.home.view.adapter

import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterPopupListBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * The choices of a drop-down list (dialog or popup), one text each.
 */
class PopupListAdapter : BaseBindingQuickAdapter<String, AdapterPopupListBinding>() {
    override fun convert(holder: BaseBindingHolder, item: String) {
        holder.setText(R.id.itemTvContent, item)
    }
}
