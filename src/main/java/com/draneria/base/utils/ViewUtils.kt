/*
 * Small view helpers: dp conversion, span-styled hints and text, a clickable text range, and
 * filling a MaterialDialog with the share layout. Each text helper builds a fresh SpannableString
 * from the given string and replaces the view's hint or text, so the spans from an earlier call
 * are dropped. Ranges take start inclusive and end exclusive and must lie within the string's
 * length. The @JvmName functions give Java callers a plain static form of the Kotlin extensions.
 */
package com.draneria.base.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.SizeUtils
import com.draneria.base.R
import com.draneria.base.databinding.DialogShareBinding
import com.draneria.base.dialog.Callback
import com.draneria.base.dialog.TextViewURLSpan

/**
 * Delegates to SizeUtils, which scales by the display density and returns whole pixels.
 */
fun Float.dp2px(): Int = SizeUtils.dp2px(this)

/**
 * Renamed because this function and Float.dp2px() would share the JVM signature dp2px(float).
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Float): Int = dp.dp2px()

/**
 * Hint with [icon] drawn over its first character, so hints start with a placeholder such as
 * "_  请输入文章标题".
 */
fun EditText.setEditHint(@DrawableRes icon: Int, hint: String) {
    val spannable = SpannableString(hint)
    // If the drawable cannot be loaded, the hint is still set, and its placeholder character shows
    // as text.
    ContextCompat.getDrawable(context, icon)?.let { drawable ->
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The range 0..1 replaces the first character with the icon. The hint must therefore be at
        // least one character long, or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.hint = spannable
}

/**
 * Shows [text] with the characters from [start] to [end] scaled by [proportion].
 */
fun TextView.setSpanSize(text: String, start: Int, end: Int, proportion: Float) {
    val spannable = SpannableString(text)
    // Example: text "Total 12", start 6, end 8, proportion 1.5 draws "12" at 150% size.
    // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
    spannable.setSpan(RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}

/**
 * Lets callService callers react to a tap without the widget and span index that the span's
 * Callback receives.
 */
interface OnClickCallback {
    fun onClick()
}

/**
 * Shows [text] with the characters from [start] to [end] as a link in the main colour that calls
 * [callback].
 */
fun TextView.callService(text: String, start: Int, end: Int, callback: OnClickCallback) {
    val spannable = SpannableString(text)
    // The anonymous Callback drops the widget and the span index and only forwards the tap.
    val span = TextViewURLSpan(ContextCompat.getColor(context, R.color.color_main), false, 0, object : Callback {
        override fun onClick(widget: View, spanIndex: Int) {
            callback.onClick()
        }
    })
    spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Clickable spans only react to taps with LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannable
}

/**
 * Puts the share sheet (WeChat chat and moments) into this dialog; [block] gets both targets to
 * set their click listeners.
 */
fun MaterialDialog.shareDialog(block: (weChat: View, weChatPyq: View) -> Unit): MaterialDialog {
    // Inflated from the dialog's windowContext rather than an activity passed in.
    val binding = DialogShareBinding.inflate(LayoutInflater.from(windowContext))
    // noVerticalPadding removes the dialog's padding above and below the custom view.
    customView(view = binding.root, noVerticalPadding = true)
    // block runs after the view is set, so listeners attached there sit on the views the dialog
    // shows.
    block(binding.llWeChat, binding.llWeChatPYQ)
    // Returns the same dialog for chaining. The dialog is not shown here, so the caller still
    // calls show().
    return this
}

/**
 * Renamed because the extension already compiles to a static shareDialog(MaterialDialog,
 * Function2).
 */
@JvmName("shareDialogOf")
fun shareDialog(dialog: MaterialDialog, block: (weChat: View, weChatPyq: View) -> Unit): MaterialDialog {
    return dialog.shareDialog(block)
}
