/*
 * Keeps an EditText at a length limit; it must watch the same editText it was built with, because
 * the cut is made by setting that view's text.
 */
package com.draneria.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Cuts [editText] back to [maxLength] characters and reports each new length to [listener].
 */
class EditLengthWatcher(
    private val maxLength: Int,
    private val editText: EditText,
    private val listener: TextChangeListener? = null
) : TextWatcher {

    interface TextChangeListener {
        fun onTextChangeListener(currentLength: Int, maxLength: Int)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        if (text.length > maxLength) {
            // setText comes back here with the cut text, which is then reported.
            editText.setText(text.subSequence(0, maxLength))
            // The cursor moves to the end of the kept text; pasting 14 characters with maxLength
            // 10 leaves the first 10 and the cursor at 10.
            editText.setSelection(maxLength)
            return
        }
        listener?.onTextChangeListener(text.length, maxLength)
    }
}
