/*
 * Builds link text and sets up MaterialDialog instances with custom layouts for a privacy prompt,
 * an auto-sign prompt and a sign-again prompt. spannable turns offset pairs into numbered
 * TextViewURLSpan ranges, and initPrivacy uses it by default on the privacy string. Each setup
 * sets its custom view before looking up views, and the @JvmName wrappers give Java callers plain
 * static functions.
 */
package com.draneria.base.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.draneria.base.R

// index holds start/end pairs; each pair becomes one clickable span
internal fun String.spannable(index: IntArray, color: Int, callback: Callback?): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    var start = 0
    var spanIndex = 0
    // Even positions hold a start and odd ones close a span, e.g. [18, 24, 25, 31] gives 18–24 as
    // span 0 and 25–31 as span 1; a trailing unpaired start is ignored.
    index.forEachIndexed { i, item ->
        if (i % 2 == 0) start = item
        else spannableStringBuilder.setSpan(TextViewURLSpan(color, false, spanIndex++, callback), start, item, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableStringBuilder
}

/**
 * The rename avoids a JVM signature clash with the extension above, which compiles to the same
 * static form.
 */
@JvmName("spannableOf")
internal fun spannable(text: String, index: IntArray, color: Int, callback: Callback?): SpannableStringBuilder {
    return text.spannable(index, color, callback)
}

/**
 * Default content links characters 18–24 and 25–31 with a null callback; custom content must
 * already carry its spans.
 */
fun MaterialDialog.initPrivacy(
        title: String = context.getString(R.string.base_hint),
        content: SpannableStringBuilder = context.getString(R.string.base_privacy).spannable(
                intArrayOf(18, 24, 25, 31),
                ContextCompat.getColor(context, R.color.color_main), null),
        onClickListener: View.OnClickListener): MaterialDialog {
    // Views found below live in this layout, so it must be set first.
    customView(R.layout.dialog_privacy, noVerticalPadding = true)
    cornerRadius(8F)
    cancelable(false)
    val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
    val tvContent = findViewById<AppCompatTextView>(R.id.tvContent)
    val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)
    val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirm)

    tvTitle.text = title
    // Without LinkMovementMethod the spans would not receive clicks.
    tvContent.movementMethod = LinkMovementMethod.getInstance()
    tvContent.text = content
    // Both buttons share one listener, which must tell them apart itself, such as by view id.
    tvCancel.setOnClickListener(onClickListener)
    tvConfirm.setOnClickListener(onClickListener)
    return this
}

/**
 * Java gets no default arguments, so every value is required here.
 */
@JvmName("initPrivacyOf")
fun initPrivacy(
        dialog: MaterialDialog,
        title: String,
        content: SpannableStringBuilder,
        onClickListener: View.OnClickListener): MaterialDialog {
    return dialog.initPrivacy(title, content, onClickListener)
}

fun MaterialDialog.initAutoSign(onClickListener: View.OnClickListener): MaterialDialog {
    customView(R.layout.dialog_auto_sign, noVerticalPadding = true)
    cornerRadius(0F)
    cancelable(false)
    // Zero dim leaves the screen behind the dialog undarkened.
    window?.setDimAmount(0F)
    val tvCancel = findViewById<TextView>(R.id.tv_cancel)
    val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
    tvCancel.setOnClickListener(onClickListener)
    tvConfirm.setOnClickListener(onClickListener)
    return this
}

@JvmName("initAutoSignOf")
fun initAutoSign(dialog: MaterialDialog, onClickListener: View.OnClickListener): MaterialDialog {
    return dialog.initAutoSign(onClickListener)
}

fun MaterialDialog.isAgainSign(onClickListener: View.OnClickListener): MaterialDialog {
    customView(R.layout.dialog_isaginsign, noVerticalPadding = true)
    cornerRadius(0F)
    cancelable(false)
    val tvCancel = findViewById<TextView>(R.id.tv_cancel)
    val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
    // Cancel only dismisses, so the listener hears just the confirm click.
    tvCancel.setOnClickListener { dismiss() }
    tvConfirm.setOnClickListener(onClickListener)
    return this
}
