/*
 * Shows strategy items in a two-column staggered grid, filtered by category and recommend flag,
 * and opens each item in a web screen when it is tapped. The first request is sent from initView,
 * and search sends another with a name filter. Both ask the presenter for up to 10 items from page
 * 1, and listSuccess replaces the whole grid with what comes back. The refresh and load-more
 * gestures only close their indicators and send no request.
 */
package com.draneria.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.activity.WebActivity
import com.draneria.base.activity.WebActivity.Companion.WebUrlParam
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.contract.StrategyContract
import com.draneria.doctor.home.databinding.FragmentStrategyBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.StrategyEntity
import com.draneria.doctor.home.presenter.StrategyPresenter
import com.draneria.doctor.home.view.adapter.StrategyAdapter
import com.draneria.mvp.BaseMVPListFragment

class StrategyFragment(
    cateId: String? = null,
    isRecommend: String = "0",
) :
    BaseMVPListFragment<StrategyPresenter, FragmentStrategyBinding>(), StrategyContract.View{

    /**
     * A null cateId is stored as a null entry and read back as null.
     */
    init { arguments = bundleOf("cateId" to cateId, "isRecommend" to isRecommend) }

    /** Both are read from the arguments, which the system hands back to a fragment that it recreates. */
    private val cateId get() = requireArguments().getString("cateId")
    private val isRecommend get() = requireArguments().getString("isRecommend", "0")

    private val adapter: StrategyAdapter by lazy { StrategyAdapter() }
    private val limit = 10
    private var page = 1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
        // Data is requested here rather than in obtainData, which is left empty.
        loadData()
    }

    override fun obtainData() {

    }

    private fun initAdapter() {
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as StrategyEntity
            // The item's id goes into the params map as artId, or an empty string when the id is
            // null, and its name and image URL are passed alongside it.
            startActivity(intent<WebActivity>(activity) {
                putExtras(
                    WebActivity.params(
                        WebUrlParam.Type.WEB_TYPE_STRATEGY,
                        mutableMapOf("artId" to (item.id ?: "")),
                        item.name,
                        item.imgUrl)
                )
            })
        }
    }

    fun search(name: String) {
        // The page is only ever set to 1 in this fragment, so every request asks for the first
        // page.
        page = 1
        presenter.pageListIntro(limit, page, cateId, isRecommend, name)
    }

    private fun loadData() {
        presenter.pageListIntro(limit, page, cateId, isRecommend)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
    }

    override fun listSuccess(list: List<StrategyEntity>) {
        rootRefresh.finish(list, adapter)
        // Always replaces the grid, even for a search.
        adapter.setList(list)
    }

    override fun tabSuccess(list: List<IdAndNameEntity>) {

    }
}
