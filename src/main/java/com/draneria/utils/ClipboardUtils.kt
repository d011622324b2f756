/*
 * Thin wrappers over the utilcode ClipboardUtils for copying, clearing and reading the primary
 * clip and its label, and for watching it for changes.
 */
package com.draneria.utils

import android.content.ClipboardManager

object ClipboardUtils {
    fun copyText(text: CharSequence) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text)
    }

    fun copyText(label: CharSequence, text: CharSequence) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(label, text)
    }

    fun clear() {
        com.blankj.utilcode.util.ClipboardUtils.clear()
    }

    fun getLabel(): CharSequence {
        return com.blankj.utilcode.util.ClipboardUtils.getLabel()
    }

    fun getText(): CharSequence {
        return com.blankj.utilcode.util.ClipboardUtils.getText()
    }

    /**
     * A listener stays registered until removeChangedListener is called with the same instance, so
     * callers must keep the reference they added.
     */
    fun addChangedListener(listener: ClipboardManager.OnPrimaryClipChangedListener) {
        com.blankj.utilcode.util.ClipboardUtils.addChangedListener(listener)
    }

    fun removeChangedListener(listener: ClipboardManager.OnPrimaryClipChangedListener) {
        com.blankj.utilcode.util.ClipboardUtils.removeChangedListener(listener)
    }
}
