/*
 * Supplies the fragment-wide settings handed to GlobalMVPBuilder: error toasts are off, design
 * width is 375, and every other value keeps the interface default.
 */
package com.draneria.base.setting

import android.content.Context
import com.draneria.mvp.holder.ISettingBaseFragment

class BaseFragmentSetting : ISettingBaseFragment {

    override fun isErrorToast(): Boolean {
        return false
    }

    override fun isWidth(): Boolean {
        return super.isWidth()
    }

    override fun screenDesignWidth(): Float {
        // Returned as a Float, while the activity setting returns its design size as Int.
        return 375f
    }

    override fun screenDesignHeight(): Float {
        return super.screenDesignHeight()
    }

    override fun setRefreshHeader(context: Context?) = super.setRefreshHeader(context)

    override fun setRefreshFooter(context: Context?) = super.setRefreshFooter(context)
}
