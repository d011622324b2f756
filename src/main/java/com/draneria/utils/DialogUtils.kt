/*
 * Builds an untitled Dialog from a layout but does not show it. The dialog spans the full width,
 * wraps its content's height, is placed by gravity and y offset, and has the given dim behind it.
 */
package com.draneria.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

object DialogUtils {


    fun onCreateDialog(
        activity: Activity,
        layoutResID: Int,
        isCancelOutside: Boolean,
        gravity: Int,
        dimAmount: Float,
        y: Int
    ): Dialog {
        return Dialog(activity).apply {
            // Must come before setContentView, because a window feature cannot be requested once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layoutResID)
            setCanceledOnTouchOutside(isCancelOutside)
            (window as Window).apply {
                //去掉弹窗边框
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val wlp = attributes.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT//自动调整自适应
                    width = ViewGroup.LayoutParams.MATCH_PARENT//dialog占满屏幕左右
                    this.y = y
                    this.gravity = gravity
                }
                //设置弹窗背后的变暗程度
                this.setDimAmount(dimAmount)
                // attributes returns the window's parameters, and assigning them back is what
                // applies the edits to the window.
                attributes = wlp
            }
        }
    }
}
