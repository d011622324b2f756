/*
 * Confirm handler for the scheduling dialog: on click it closes the dialog, then reads the three
 * period switches and six time labels and passes them, with the three lists, to
 * SelectCallback.selectCallback. The lists are passed as the same references the listener was
 * given, so the callback sees any edits made to them. The time strings are whatever the labels
 * show at the moment of the click.
 */
package com.draneria.doctor.mine.view.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.draneria.doctor.mine.entity.SchedulingEntity
import kotlin.jvm.internal.Ref

/**
 * 排班选择弹窗的确认点击
 */
class SchedulingDialogClickListener(
    private val amIsOpen: Ref.ObjectRef<Boolean>,
    private val amStartTime: Ref.ObjectRef<String>,
    private val amEndTime: Ref.ObjectRef<String>,
    private val dialog: MaterialDialog,
    private val callback: SelectCallback,
    private val amSwitch: SwitchCompat,
    private val amList: MutableList<SchedulingEntity>,
    private val tvAmStartTime: AppCompatTextView,
    private val tvAmEndTime: AppCompatTextView,
    private val pmSwitch: SwitchCompat,
    private val pmList: MutableList<SchedulingEntity>,
    private val tvPmStartTime: AppCompatTextView,
    private val tvPmEndTime: AppCompatTextView,
    private val nightSwitch: SwitchCompat,
    private val nightList: MutableList<SchedulingEntity>,
    private val tvNightStartTime: AppCompatTextView,
    private val tvNightEndTime: AppCompatTextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Arguments go in morning, afternoon, night order, each as open flag, list, start time,
        // end time, matching the selectCallback parameter order.
        callback.selectCallback(
            amSwitch.isChecked, amList, tvAmStartTime.text.toString(), tvAmEndTime.text.toString(),
            pmSwitch.isChecked, pmList, tvPmStartTime.text.toString(), tvPmEndTime.text.toString(),
            nightSwitch.isChecked, nightList, tvNightStartTime.text.toString(), tvNightEndTime.text.toString()
        )
    }
}
