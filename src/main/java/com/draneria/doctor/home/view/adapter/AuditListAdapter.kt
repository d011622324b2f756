/*
 * Binds each AuditListEntity into an audit row whose visible sections depend on both the item's
 * checkStatus and the status the adapter was built with. convert first picks which groups show and
 * which time field to use, then loads the avatar and name. It then hands the formatted product and
 * reason strings to two helpers that wrap them in a SpannableStringBuilder and colour their first
 * four characters.
 */
package com.draneria.doctor.home.view.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.AdapterAuditListBinding
import com.draneria.doctor.home.entity.AuditListEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * status is fixed for the adapter's lifetime and is compared only against 1 and 3 in convert.
 */
class AuditListAdapter(private val status: Int) : BaseBindingQuickAdapter<AuditListEntity, AdapterAuditListBinding>() {

    override fun convert(holder: BaseBindingHolder, item: AuditListEntity) {
        val viewBinding = holder.viewBinding as AdapterAuditListBinding
        // Example: with status 1 and checkStatus false, the user info group is hidden and
        // doctorCheckTime is shown. With checkStatus true, the group shows and createTime is used,
        // whatever status is.
        if (item.checkStatus == true) {
            holder.setGone(R.id.itemUserInfoGroup, false)
            holder.setText(R.id.itemTvTime, item.createTime)
        } else {
            holder.setGone(R.id.itemUserInfoGroup, status == 1)
            holder.setText(R.id.itemTvTime, item.doctorCheckTime)
        }
        // The reason group is visible only when status is 3. For other status values it is hidden,
        // although initReason still fills its text.
        holder.setGone(R.id.itemReasonGroup, status != 3)

        GlideUtil.loadImage(viewBinding.itemIvCover, item.avatar ?: "")
        holder.setText(R.id.itemTvName, item.doctorName)
            .setText(
                R.id.itemTvTitle, String.format(
                    context.getString(R.string.home_diagnosis_value),
                    item.diagnosis
                )
            )
        initSpannable(
            String.format(
                context.getString(R.string.home_product_value),
                item.productName ?: ""
            ), viewBinding.itemTvContent, context
        )
        initReason(
            String.format(
                context.getString(R.string.home_reason_value),
                item.reason ?: ""
            ), viewBinding.itemTvReason, context
        )
    }


    /**
     * Colours characters 0 to 3 grey with no underline, and the rest keeps the TextView's own
     * style. The empty onClick means the span only restyles the text and does nothing on tap.
     */
    private fun initSpannable(text: String, tv: TextView, context: Context) {
        val clickSpan =
            SpannableStringBuilder()
        clickSpan.append(text)
        clickSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_666666)
                //设置文字颜色
                ds.isUnderlineText = false
                //设置下划线
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = clickSpan
    }

    /**
     * Works like initSpannable, except the first four characters take the blue color_218DFF.
     */
    private fun initReason(text: String, tv: TextView, context: Context) {
        val clickSpan =
            SpannableStringBuilder()
        clickSpan.append(text)
        clickSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.color_218DFF)
                //设置文字颜色
                ds.isUnderlineText = false
                //设置下划线
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = clickSpan
    }


}
