/*
 * Helpers for configuring razerdp BasePopupWindow popups. getAnimation turns an integer type into
 * a show or dismiss animation, and the extension functions apply blur, size limits, anchor-based
 * sizing and background mask settings to a popup. The type values are 1, 2 and 4, matched exactly,
 * so a combined value is not split into its flags. The size setters treat -1 as "leave unchanged".
 */
package com.draneria.mvp.popup

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow
import razerdp.blur.PopupBlurOption
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * 弹窗工具类
 */
object PopupUtil {
    //默认弹出方式 渐变
    val defaultAnimation = 1
    //弹出方式 渐变
    val alphaAnimation = 1
    //弹出方式 位移
    val translationAnimation = alphaAnimation shl 1
    //弹出方式 缩放
    val scaleAnimation = translationAnimation shl 1

    /**
     * Translation (2) slides from the bottom and scale (4) grows from the centre; any other value,
     * including 1 or a sum such as 3, gets the alpha animation.
     */
    fun getAnimation(animationType: Int, isShow: Boolean): Animation {
        val builder = AnimationHelper.asAnimation()

        when (animationType) {
            translationAnimation -> builder.withTranslation(TranslationConfig.FROM_BOTTOM)
            scaleAnimation -> builder.withScale(ScaleConfig.CENTER)
            else -> builder.withAlpha(AlphaConfig.IN)   //其他为渐变动画
        }

        // The same configured builder produces either the entering or the leaving animation,
        // depending on isShow.
        return if (isShow) builder.toShow() else builder.toDismiss()
    }


    fun BasePopupWindow.setBlurOption(
        blurView: View?,//必传 模糊View
        blurRadius: Float = 10f,
        blurPreScaleRatio: Float = 0.125f,
        blurInDuration: Long = 500,
        blurOutDuration: Long = 500,
        isBlurAsync: Boolean = true) {
        // A new PopupBlurOption is built on each call, filled from the arguments, then handed to
        // the popup.
        PopupBlurOption().run {
            setBlurView(blurView)
            setBlurRadius(blurRadius)
            setBlurPreScaleRatio(blurPreScaleRatio)
            setBlurInDuration(blurInDuration)
            setBlurOutDuration(blurOutDuration)
            setBlurAsync(isBlurAsync)
            // Inside run the receiver is the blur option, so the label is needed to reach the
            // popup's own setBlurOption.
            this@setBlurOption.setBlurOption(this)
        }
    }

    fun BasePopupWindow.setMinSize(minWidth: Int = -1, minHeight: Int = -1) {
        // Since -1 means "skip", -1 itself can never be applied as a limit.
        if (minWidth != -1) {
            setMinWidth(minWidth)
        }
        if (minHeight != -1) {
            setMinHeight(minHeight)
        }
    }

    fun BasePopupWindow.setMaxSize(maxWidth: Int = -1, maxHeight: Int = -1) {
        if (maxWidth != -1) {
            setMaxWidth(maxWidth)
        }
        if (maxHeight != -1) {
            setMaxHeight(maxHeight)
        }
    }

    /**
     * height has no default, so callers must always pass it.
     */
    fun BasePopupWindow.setAnchorSize(width: Boolean = true, height: Boolean) {
        setWidthAsAnchorView(width)
        setHeightAsAnchorView(height)
    }

    /**
     * 弹窗是否透明
     */
    fun BasePopupWindow.isBackgroundTransparent(isTransparent: Boolean) {
        val blackString = "#7F000000"

        if (isTransparent) {
            setBackgroundColor(Color.TRANSPARENT)
        } else {
            // Non-transparent popups get a half-opaque black mask that fades in when shown.
            setBackgroundColor(Color.parseColor(blackString))
            setMaskViewShowAnimation(
                AnimationHelper.asAnimation()
                    .withAlpha(AlphaConfig.IN)
                    .toShow()
            )
            setMaskViewDismissAnimation(
                AnimationHelper.asAnimation()
                    .withAlpha(AlphaConfig.OUT)
                    .toShow()
            )

        }
    }
}
