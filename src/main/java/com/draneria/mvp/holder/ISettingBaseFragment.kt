/*
 * Fragment counterpart of the activity settings. It covers only error toasts, the screen-fit base
 * and design size, and the refresh header and footer. The design sizes here are Float, whereas the
 * activity settings use Int.
 */
package com.draneria.mvp.holder

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

/**
 * Fragment全局配置，通过GlobalMVPBuilder.initSetting设置
 */
interface ISettingBaseFragment {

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
    fun screenDesignWidth(): Float = 375f

    /**
     * 设计图高度 单位/dp
     */
    fun screenDesignHeight(): Float = 640f

    /**
     * A new header or footer per call; the nullable context is passed on as it is.
     */
    fun setRefreshHeader(context: Context?): RefreshHeader = ClassicsHeader(context)

    fun setRefreshFooter(context: Context?): RefreshFooter = ClassicsFooter(context)
}
