/*
 * Adds two builder extensions on MaterialDialog that inflate a custom layout, round the corners,
 * wire the clicks and return the same dialog for chaining. Each one hands its result to the
 * caller's listener and then dismisses the dialog.
 */
package com.draneria.doctor.home.view.dialog

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.draneria.base.utils.setEditHint
import com.draneria.doctor.home.R
import com.draneria.doctor.home.view.adapter.PopupListAdapter

/**
 * 下拉选择对话框
 * @param content 内容
 * @param listener 选中回调
 * @receiver MaterialDialog
 * @return MaterialDialog
 */
fun MaterialDialog.listDialog(
    content: List<String>,
    listener: (index: Int) -> Unit
): MaterialDialog {
    customView(R.layout.dialog_list, scrollable = false)
    cornerRadius(8f)
    val rvList: RecyclerView = findViewById(R.id.rvList)
    PopupListAdapter().apply {
        rvList.adapter = this
        setList(content)
        // The index passed to the listener is the adapter position, which matches the index into
        // content because setList got that list unchanged.
        setOnItemClickListener { _, _, i ->
            listener(i)
            dismiss()
        }
    }
    return this
}

/**
 * 审批
 * @param listener 提交回调
 * @receiver MaterialDialog
 * @return MaterialDialog
 */
fun MaterialDialog.auditDialog(
    listener: (str: String) -> Unit
): MaterialDialog {
    customView(R.layout.dialog_audit, noVerticalPadding = true)
    cornerRadius(8f)
    // With cancelable off, back presses and taps outside do not close the dialog, so only the
    // close, cancel and commit buttons dismiss it.
    cancelable(false)
    val btnCommit = findViewById<AppCompatTextView>(R.id.btnCommit)
    val btnCancel = findViewById<AppCompatTextView>(R.id.btnCancel)
    val editContent = findViewById<AppCompatEditText>(R.id.editContent)
    val ivbClose = findViewById<AppCompatImageButton>(R.id.ivbClose)
    editContent.setEditHint(R.drawable.home_icon_hint_edit, context.getString(R.string.home_audit_dialog_hint))
    ivbClose.setOnClickListener {
        dismiss()
    }
    btnCancel.setOnClickListener {
        dismiss()
    }
    btnCommit.setOnClickListener {
        // The field's current text is sent even when it is blank, and the dialog closes right
        // after the listener returns.
        listener(editContent.text.toString())
        dismiss()
    }
    return this
}
