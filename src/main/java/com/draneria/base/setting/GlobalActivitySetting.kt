/*
 * Supplies the activity-wide settings that SynchronousTask passes to GlobalMVPBuilder along with
 * the fragment settings. It fixes a 375 by 640 design size, turns error toasts and light bars off,
 * supplies the back icon for the title bar and inflates GlobalTitleLayoutBinding as the custom
 * title. Methods that return super keep the interface default. Pressing the back button finishes
 * whatever activity setTitleLayoutView was given.
 */
package com.draneria.base.setting

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.draneria.base.R
import com.draneria.base.databinding.GlobalTitleLayoutBinding
import com.draneria.mvp.holder.ISettingBaseActivity

class GlobalActivitySetting : ISettingBaseActivity {
    override fun isErrorToast(): Boolean {
        return false
    }

    override fun isWidth(): Boolean {
        return super.isWidth()
    }

    override fun screenDesignWidth(): Int {
        return 375
    }

    override fun screenDesignHeight(): Int {
        return 640
    }

    override fun setRefreshHeader(context: Context?) = super.setRefreshHeader(context)

    override fun setRefreshFooter(context: Context?) = super.setRefreshFooter(context)

    override fun barLight(): Boolean {
        return false
    }

    override fun navigationBarColor(): Int {
        return super.navigationBarColor()
    }

    override fun titleLeftIcon(): Int {
        return R.drawable.base_icon_back
    }

    /**
     * Only the back button gets a listener; the title and right-side views are left as they are,
     * and a null back button is skipped.
     */
    override fun setTitleLayoutView(activity: Activity, ibBarBack: AppCompatImageButton?, tvBarTitle: AppCompatTextView?, tvBarRight: AppCompatTextView?, ibBarRight: AppCompatImageButton?) {
        ibBarBack?.setOnClickListener { activity.finish() }
    }

    /**
     * The binding is inflated without a parent, so the caller must attach its root.
     */
    override fun customTitleLayout(inflater: LayoutInflater): ViewBinding {
        return GlobalTitleLayoutBinding.inflate(inflater)
    }

    override fun setCustomTitleLayoutView(activity: Activity, view: View) {

    }

    override fun hideStatusBarBackground(): Boolean {
        return super.hideStatusBarBackground()
    }

    override fun isStatusPadding(): Boolean {
        return super.isStatusPadding()
    }

    override fun baseLayoutId(inflater: LayoutInflater): ViewBinding {
        return super.baseLayoutId(inflater)
    }

    override fun noNetLayoutId(inflater: LayoutInflater): ViewBinding {
        return super.noNetLayoutId(inflater)
    }

    override fun noNetClickId(): Int {
        return super.noNetClickId()
    }
}
