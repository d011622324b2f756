/*
 * A popup whose content is the popup_list layout, with its rvPopup list driven by the public
 * adapter. The lazy adapter is first touched in init, so it already exists once construction ends.
 */
package com.draneria.doctor.home.view.popup

import android.content.Context
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.PopupListBinding
import com.draneria.doctor.home.view.adapter.PopupListAdapter
import razerdp.basepopup.BasePopupWindow

/**
 * Drop-down list of the years or months of the meeting calendar.
 */
class CalendarPopup(context: Context) : BasePopupWindow(context) {
    val adapter by lazy { PopupListAdapter() }

    init {
        setContentView(R.layout.popup_list)
        PopupListBinding.bind(contentView).rvPopup.adapter = adapter
    }
}
