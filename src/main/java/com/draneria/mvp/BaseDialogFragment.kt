/*
 * Fragment version of the loading dialog: the dialog is built eagerly in onCreate from the
 * fragment's context, and every later call goes through a nullable reference. If there was no
 * context at onCreate, loading, dismissLoading and dialogMaxWidth do nothing. onStop dismisses it,
 * as in the activity version.
 */
package com.draneria.mvp

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

abstract class BaseDialogFragment : Fragment() {

    private var dialog: MaterialDialog? = null
    private var dialogText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialogView() is called here, during onCreate, so an override must not depend on state
        // that is set later in the lifecycle, such as the view binding.
        context?.let { dialog = loadingDialog(MaterialDialog(it)) }
    }

    /**
     * 加载类似为caption
     */
    fun loading(text: String = "加载中") {
        dialogText?.run {
            this.text = text
        }
        dialog?.run {
            if (!this.isShowing) {
                dialog?.show()
            }
        }
    }

    /**
     * 关闭加载对话框
     */
    fun dismissLoading() {
        dialog?.run {
            if (isShowing) {
                dialog?.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
    }

    /**
     * 获取加载对话框
     */
    private fun loadingDialog(materialDialog: MaterialDialog): MaterialDialog {
        materialDialog.customView(
            dialogView(),
            noVerticalPadding = true,
            dialogWrapContent = true
        )
        materialDialog.cancelable(false)
        materialDialog.cornerRadius(8F)
        materialDialog.maxWidth(null, dip2px())
        // Custom layouts need a TextView with id loading_text; without it dialogText stays null
        // and the layout's own text is shown.
        dialogText = materialDialog.findViewById(R.id.loading_text)
        return materialDialog
    }


    /**
     * 加载对话框的布局....可以重写此方法自定义布局
     */
    open fun dialogView(): Int {
        return R.layout.dialog_loading
    }

    /**
     * 设置加载对话框的最大宽度
     */
    fun dialogMaxWidth(widthPx: Int) {
        dialog?.run {
            dialog?.maxWidth(null, widthPx)
        }
    }

    /**
     * 160dp转px
     */
    private fun dip2px(): Int {
        val scale = this.resources.displayMetrics.density
        // Same rounding as the activity: density 1.5 gives 240.5, truncated to 240 px.
        return (160 * scale + 0.5f).toInt()
    }

}
