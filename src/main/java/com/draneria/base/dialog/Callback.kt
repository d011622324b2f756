/*
 * Tap listener for TextViewURLSpan, which passes the tapped view and its own index.
 */
package com.draneria.base.dialog

import android.view.View

/**
 * Click on one of the spans made by spannable; [spanIndex] counts the spans from 0 in pair order.
 */
interface Callback {
    fun onClick(widget: View, spanIndex: Int)
}
