/*
 * Fragment version of the list base: it finds the refresh layout and RecyclerView inside the
 * fragment's view, installs a fade-in animator, and listens for refresh and load-more. Header,
 * footer and error-toast settings come from the fragment settings held by GlobalMVPBuilder rather
 * than from the activity. afterNetwork finishes both gestures as successful, and onFailed logs,
 * optionally shows a toast, and finishes them as failed. Subclasses implement the listener
 * callbacks.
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
import com.draneria.mvp.holder.GlobalMVPBuilder
import com.draneria.mvp.holder.ISettingBaseFragment
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import me.jessyan.autosize.AutoSize

/**
 *
 * MVP的List类型Fragment
 * */
abstract class BaseMVPListFragment<P : IBasePresenter, VB : ViewBinding> : BaseMVPFragment<P, VB>(),
    OnRefreshLoadMoreListener {

    /**
     * Set only in initView; the getter throws before then.
     */
    private var _rootRefresh: SmartRefreshLayout? = null

    val rootRefresh: SmartRefreshLayout
        get() {
            // Throws if read before initView, or if the fragment's view lacks rootRefresh.
            return _rootRefresh!!
        }

    private var _recyclerView: RecyclerView? = null

    val recyclerView: RecyclerView
        get() {
            return _recyclerView!!
        }

    /**
     * This is read once, when the fragment is built, so later reassignment in GlobalMVPBuilder
     * does not reach this instance.
     */
    private val iSettingBaseFragment: ISettingBaseFragment = GlobalMVPBuilder.iSettingBaseFragment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The lookup is made within the passed fragment view, and both ids must exist there.
        _rootRefresh = view.findViewById(R.id.rootRefresh)
        _recyclerView = view.findViewById(R.id.rootRecycler)
        recyclerView.itemAnimator = FadeInAnimator()
        rootRefresh(rootRefresh)
        rootRefresh.setOnRefreshLoadMoreListener(this)
    }

    open fun rootRefresh(rootRefresh: SmartRefreshLayout) {
        // When the fragment has no context, header and footer are skipped and the layout keeps its
        // own defaults.
        this.context?.let {
            rootRefresh.setRefreshHeader(setRefreshHeader(it))
            rootRefresh.setRefreshFooter(setRefreshFooter(it))
        }
    }

    open fun setRefreshHeader(context: Context): RefreshHeader {
        return this.iSettingBaseFragment.setRefreshHeader(context)
    }

    open fun setRefreshFooter(context: Context): RefreshFooter {
        return this.iSettingBaseFragment.setRefreshFooter(context)
    }

    override fun afterNetwork() {
        super.afterNetwork()
        rootRefresh.finishLoadMore(true)
        rootRefresh.finishRefresh(true)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A null message skips logging and the toast, but the gestures are still finished below.
        errorMsg?.let {
            Log.e("NetworkLogError", errorMsg)
            if (this.iSettingBaseFragment.isErrorToast()) {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
        // Passing false marks the gesture as failed.
        rootRefresh.finishLoadMore(false)
        rootRefresh.finishRefresh(false)
    }

    override fun onResume() {
        super.onResume()
        AutoSize.autoConvertDensityOfGlobal(activity)
    }
}
