/*
 * Helpers for SmartRefreshLayout pages shown in a BaseQuickAdapter: finish closes the refresh or
 * load-more from the page just fetched, and the empty and footer views are inflated from shared
 * layouts.
 */
package com.draneria.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.databinding.AdapterFooterBinding
import com.draneria.base.databinding.GlobalEmptyLayoutBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Ends the refresh or load-more that fetched [list]. The caller then puts the page into [adapter]
 * itself: setList when its page counter is 1, addData for later pages.
 * An empty load-more page marks the end of the list; a refresh starts paging over.
 */
@Suppress("UNUSED_PARAMETER")
fun SmartRefreshLayout.finish(list: List<*>?, adapter: BaseQuickAdapter<*, *>) {
    // isLoading tells a load-more from a refresh; a null list counts as empty.
    if (isLoading) {
        if (list.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
    } else {
        finishRefresh()
        // A refresh that returns items clears an earlier no-more-data state, so load-more works
        // again; an empty refresh turns it off.
        setNoMoreData(list.isNullOrEmpty())
    }
}

@JvmName("finishPage")
fun finish(refresh: SmartRefreshLayout, list: List<*>?, adapter: BaseQuickAdapter<*, *>) {
    refresh.finish(list, adapter)
}

/**
 * The shared empty-state view; [recyclerView] only supplies its layout params.
 */
fun getEmptyView(context: Context?, recyclerView: RecyclerView): View {
    // Inflated with attachToRoot false, so the view gets RecyclerView layout params but is left
    // for the adapter to add.
    return GlobalEmptyLayoutBinding.inflate(LayoutInflater.from(context), recyclerView, false).root
}

@JvmName("contextEmptyView")
fun Context?.getEmptyView(recyclerView: RecyclerView): View {
    return getEmptyView(this, recyclerView)
}

@JvmName("recyclerEmptyView")
fun RecyclerView.getEmptyView(context: Context?): View {
    return getEmptyView(context, this)
}

fun getFooterView(context: Context?, recyclerView: RecyclerView?): View {
    return AdapterFooterBinding.inflate(LayoutInflater.from(context), recyclerView, false).root
}

/**
 * Adds the shared footer; works before the adapter is attached to its RecyclerView.
 */
fun BaseQuickAdapter<*, *>.addFooter(context: Context?) {
    // Before attachment recyclerViewOrNull is null, so the footer is inflated without a parent and
    // its root layout attributes are dropped.
    addFooterView(getFooterView(context, recyclerViewOrNull))
}
