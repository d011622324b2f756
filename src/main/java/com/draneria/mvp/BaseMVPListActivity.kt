/*
 * Base screen for list activities that pairs a pull-to-refresh layout with a RecyclerView and ends
 * refresh and load-more when network work succeeds or fails. initLayoutView returns
 * initListLayout, which by default inflates the shared list binding. initView then finds both
 * views by id, sets a fade-in item animator, applies header and footer through rootRefresh, and
 * registers this activity as the refresh and load-more listener. Subclasses supply the listener's
 * refresh and load-more callbacks, since this abstract class does not.
 */
package com.draneria.mvp

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.draneria.mvp.base.IBasePresenter
import com.draneria.mvp.databinding.ActivityBaseListBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import me.jessyan.autosize.AutoSize

abstract class BaseMVPListActivity<P : IBasePresenter, VB : ViewBinding> : BaseMVPActivity<P, VB>(),
    OnRefreshLoadMoreListener {

    /**
     * Set only in initView; until then the non-null getter below throws.
     */
    private var _rootRefresh: SmartRefreshLayout? = null

    val rootRefresh: SmartRefreshLayout
        get() {
            // Throws NullPointerException if read before initView, or if the layout has no view
            // with id rootRefresh.
            return _rootRefresh!!
        }

    private var _recyclerView: RecyclerView? = null

    val recyclerView: RecyclerView
        get() {
            // Same rule as rootRefresh: this needs initView to have found rootRecycler.
            return _recyclerView!!
        }

    override fun initLayoutView(): View {
        // initListLayout is open and may return null, and in that case this throws.
        return initListLayout()!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both ids must exist in the view returned by initListLayout, or the getters on the next
        // lines throw.
        _rootRefresh = findViewById(R.id.rootRefresh)
        _recyclerView = findViewById(R.id.rootRecycler)
        recyclerView.itemAnimator = FadeInAnimator()
        // This runs before the listener is attached, so overrides can reconfigure the layout
        // first.
        rootRefresh(rootRefresh)
        rootRefresh.setOnRefreshLoadMoreListener(this)
    }

    open fun rootRefresh(rootRefresh: SmartRefreshLayout) {
        rootRefresh.setRefreshHeader(setRefreshHeader(this))
        rootRefresh.setRefreshFooter(setRefreshFooter(this))
    }

    open fun setRefreshHeader(context: Context): RefreshHeader {
        return this.iSettingActivity.setRefreshHeader(context)
    }

    open fun setRefreshFooter(context: Context): RefreshFooter {
        return this.iSettingActivity.setRefreshFooter(context)
    }

    /**
     * The binding is inflated once, on first access; if initListLayout is overridden, it is never
     * inflated.
     */
    private val defaultListBinding by lazy {
        ActivityBaseListBinding.inflate(layoutInflater)
    }

    open fun initListLayout(): View? {
        return defaultListBinding.root
    }

    override fun afterNetwork() {
        super.afterNetwork()
        // Both are finished because one listener serves both gestures and either one may be in
        // progress.
        rootRefresh.finishLoadMore(true)
        rootRefresh.finishRefresh(true)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A null message skips the log and the toast, but the refresh state is still ended below.
        errorMsg?.let {
            Log.e("NetworkLogError", errorMsg)
            if (this.iSettingActivity.isErrorToast()) {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
        // Passing false marks the gesture as failed.
        rootRefresh.finishLoadMore(false)
        rootRefresh.finishRefresh(false)
    }

    override fun onResume() {
        super.onResume()
        // AutoSize's global density is reapplied on every resume.
        AutoSize.autoConvertDensityOfGlobal(this)
    }
}
