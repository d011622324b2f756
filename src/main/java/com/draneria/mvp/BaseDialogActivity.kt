/*
 * Shows one non-cancelable loading dialog for the activity, built from a custom layout the first
 * time any member touches it. loading() and dismissLoading() only show or dismiss it when its
 * showing state needs to change. onStop hides it, so it never stays up while the activity is
 * stopped.
 */
package com.draneria.mvp

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

abstract class BaseDialogActivity : BaseActivity() {

    override fun initBindingView() {

    }

    private val dialog: MaterialDialog by lazy {
        loadingDialog(MaterialDialog(this))
    }
    private var dialogText: TextView? = null

    /**
     * 加载类似为caption
     */
    fun loading(text: String = "加载中") {
        dialogText?.run {
            this.text = text
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * 关闭加载对话框
     */
    fun dismissLoading() {
        if (dialog.isShowing) {
            dialog.dismiss()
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
        dialog.maxWidth(null, widthPx)
    }

    /**
     * 160dp转px
     */
    private fun dip2px(): Int {
        val scale = this.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 160 × 2.75 +
        // 0.5 = 440.5, which gives 440 px.
        return (160 * scale + 0.5f).toInt()
    }

}
