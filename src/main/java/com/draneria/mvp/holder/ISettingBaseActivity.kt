/*
 * Settings that every base Activity reads: error toasts, screen-fit design size (Int dp here),
 * refresh header and footer, status and navigation bar styling, the title bar, and the root and
 * no-network layouts. Only the title-bar members have no default and must be implemented. Builder
 * methods return a new object on each call.
 */
package com.draneria.mvp.holder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.draneria.mvp.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

/**
 * Activity全局配置，通过GlobalMVPBuilder.initSetting设置
 */
interface ISettingBaseActivity {

    /**
     * 网络请求失败时是否Toast提示
     */
    fun isErrorToast(): Boolean = true

    /**
     * 屏幕适配是否以宽为基准
     */
    fun isWidth(): Boolean = true

    /**
     * 设计图宽度 单位/dp
     */
    fun screenDesignWidth(): Int = 375

    /**
     * 设计图高度 单位/dp
     */
    fun screenDesignHeight(): Int = 640

    /**
     * Each call builds a new ClassicsHeader, so every refresh layout gets its own.
     */
    fun setRefreshHeader(context: Context?): RefreshHeader = ClassicsHeader(context)

    /**
     * A new footer per call, like the header.
     */
    fun setRefreshFooter(context: Context?): RefreshFooter = ClassicsFooter(context)

    /**
     * true时状态栏字体为白色
     */
    fun barLight(): Boolean = false

    /**
     * 导航栏颜色 color资源id
     */
    fun navigationBarColor(): Int = android.R.color.white

    /**
     * 标题栏返回按钮图标
     */
    fun titleLeftIcon(): Int

    /**
     * 标题栏加载后调用，用于设置标题栏按钮
     */
    fun setTitleLayoutView(
        activity: Activity,
        ibBarBack: AppCompatImageButton?,
        tvBarTitle: AppCompatTextView?,
        tvBarRight: AppCompatTextView?,
        ibBarRight: AppCompatImageButton?
    )

    /**
     * 标题栏布局；null时不显示标题栏
     */
    fun customTitleLayout(inflater: LayoutInflater): ViewBinding?

    fun setCustomTitleLayoutView(activity: Activity, view: View)

    /**
     * 是否透明状态栏
     */
    fun hideStatusBarBackground(): Boolean = true

    /**
     * 标题栏是否留出状态栏高度
     */
    fun isStatusPadding(): Boolean = true

    /**
     * 根布局，需包含baseTitleLayout、baseContentLayout、baseNoNetLayout三个FrameLayout
     */
    fun baseLayoutId(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent, so the root's layout_* attributes are dropped and the caller
        // sizes it.
        val root = inflater.inflate(R.layout.base_content_layout, null)
        // ViewBinding has a single abstract getRoot, so this lambda is the whole binding and
        // returns the fresh root.
        return ViewBinding { root }
    }

    /**
     * 网络未连接布局
     */
    fun noNetLayoutId(inflater: LayoutInflater): ViewBinding {
        // Same pattern as the root layout: a new, unattached view on each call.
        val root = inflater.inflate(R.layout.base_no_net_layout, null)
        return ViewBinding { root }
    }

    /**
     * 网络未连接布局中点击后重新加载的View id
     */
    fun noNetClickId(): Int = R.id.baseNoNetReload
}
