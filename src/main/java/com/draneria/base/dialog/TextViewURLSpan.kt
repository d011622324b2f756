/*
 * ClickableSpan whose color, underline and index are fixed per instance, so several spans can
 * share one Callback and be told apart by index.
 */
package com.draneria.base.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Link-like span drawn in [color]; a tap reports [index] to [callback].
 */
class TextViewURLSpan(
    private val color: Int,
    private val underline: Boolean,
    private val index: Int,
    private val callback: Callback?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // With a null callback the span still takes the tap but nothing happens.
        callback?.onClick(widget, index)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
