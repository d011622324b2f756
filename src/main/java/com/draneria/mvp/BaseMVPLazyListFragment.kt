/*
 * Lazy MVP fragment for pull-to-refresh lists. Its layout must contain a SmartRefreshLayout with
 * id rootRefresh and a RecyclerView with id rootRecycler. initView finds both, applies the header
 * and footer from the global fragment settings or from overrides, and registers this fragment as
 * the refresh and load-more listener. Subclasses therefore supply onRefresh and onLoadMore.
 * Network completion closes both indicators as successful, and failure closes them as failed.
 */
package com.draneria.mvp

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.draneria.mvp.base.IBasePresenter
import com.draneria.mvp.holder.GlobalMVPBuilder
import com.draneria.mvp.holder.ISettingBaseFragment
import androidx.viewbinding.ViewBinding

abstract class BaseMVPLazyListFragment<P : IBasePresenter, VB : ViewBinding> :
    BaseMVPLazyFragment<P, VB>(), OnRefreshLoadMoreListener {

    private val iSettingBaseFragment: ISettingBaseFragment = GlobalMVPBuilder.iSettingBaseFragment
    private var _rootRefresh: SmartRefreshLayout? = null
    private var _recyclerView: RecyclerView? = null

    val rootRefresh: SmartRefreshLayout
        get() = _rootRefresh!!
    val recyclerView: RecyclerView
        get() = _recyclerView!!

    /**
     * Subclasses that override initView must call super; otherwise both views stay null, and
     * rootRefresh and recyclerView throw on first use.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        //这里写CustomRefresh的根视图配置
        _rootRefresh = view.findViewById(R.id.rootRefresh)
        _recyclerView = view.findViewById(R.id.rootRecycler)

        rootRefresh.run {
            rootRefresh(this)
            setOnRefreshLoadMoreListener(this@BaseMVPLazyListFragment)
        }
    }

    /**
     * The header and footer are only set when the fragment has a context; otherwise the layout
     * keeps what it already had.
     */
    open fun rootRefresh(rootRefresh: SmartRefreshLayout) {
        context?.run {
            rootRefresh.setRefreshHeader(setRefreshHeader(this))
            rootRefresh.setRefreshFooter(setRefreshFooter(this))
        }

    }

    open fun setRefreshHeader(context: Context): RefreshHeader {
        return iSettingBaseFragment.setRefreshHeader(context)
    }

    open fun setRefreshFooter(context: Context): RefreshFooter {
        return iSettingBaseFragment.setRefreshFooter(context)
    }

    /**
     * super dismisses the loading dialog first. Both finish calls are then made, whichever gesture
     * started the request.
     */
    override fun afterNetwork() {
        super.afterNetwork()
        rootRefresh.run {
            finishLoadMore(true)
            finishRefresh(true)
        }
    }

    override fun onFailed(errorMsg: String?) {
        errorMsg?.let {
            Log.e("NetworkLogError", it)
            if (iSettingBaseFragment.isErrorToast()) {
                Toast.makeText(hostActivity, it, Toast.LENGTH_SHORT).show()
            }
        }
        rootRefresh.run {
            finishLoadMore(false)
            finishRefresh(false)
        }
    }
}
