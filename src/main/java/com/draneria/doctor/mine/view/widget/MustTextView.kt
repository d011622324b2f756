/*
 * Adds the star once, in init, to whatever text the constructor has already applied from XML.
 */
package com.draneria.doctor.mine.view.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The label of a field that must be filled: its text is shown after a red "*".
 */
class MustTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val label = text
        text = SpannableStringBuilder("*").apply {
            // The span covers index 0 only and is exclusive, so the appended label keeps its own
            // colour; a later setText replaces the text without the star.
            setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(label)
        }
    }
}
