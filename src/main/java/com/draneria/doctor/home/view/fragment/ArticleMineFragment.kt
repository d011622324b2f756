/*
 * Lists articles page by page for the isReview value given at construction. Pull-to-refresh and
 * load-more move a page counter that getMineArticle reads. Results come back in success, which
 * appends rows for later pages and replaces the list for page 1. Tapping a row opens WebActivity
 * with that article's id. The delete icon asks the presenter to delete the article, and
 * deleteSuccess then reloads from page 1.
 */
package com.draneria.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.activity.WebActivity
import com.draneria.base.activity.WebActivity.Companion.WebUrlParam
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.ArticleMineContract
import com.draneria.doctor.home.databinding.FragmentArticleMineBinding
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.presenter.ArticleMinePresenter
import com.draneria.doctor.home.view.adapter.ArticleMineAdapter
import com.draneria.mvp.BaseMVPListFragment

/**
 * 文章列表
 * 我的文章
 */
class ArticleMineFragment (isReview: Int = 0) : BaseMVPListFragment<ArticleMinePresenter, FragmentArticleMineBinding>(),
    ArticleMineContract.View {

    init { arguments = bundleOf("isReview" to isReview) }

    /** Read from the arguments, which the system hands back to a fragment that it recreates. */
    private val isReview get() = requireArguments().getInt("isReview")

    /**
     * Page numbers start at 1. onRefresh and deleteSuccess reset the page to 1, and onLoadMore
     * moves it up before loading.
     */
    private var page = 1
    private val limit = 10

    private val adapter: ArticleMineAdapter by lazy { ArticleMineAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    /**
     * 获取文章列表
     */
    private fun loadData() {
        presenter.getMineArticle(limit, page, isReview)
    }

    private fun initAdapter() {
        // Registering the delete icon as a child click view is what lets the child click listener
        // below fire for it.
        adapter.addChildClickViewIds(R.id.itemIvbDelete)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemIvbDelete -> {
                    val item = adapter.getItem(position) as ArticleEntity
                    // A null id is sent as an empty string, and the request is still made.
                    presenter.deleteArticle(item.id.orEmpty())
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val params = mutableMapOf<String, Any>()
            params["artId"] = item.id.orEmpty()
            activity?.run {
                intent(this, WebActivity::class.java) {
                    putExtras(WebActivity.params(WebUrlParam.Type.WEB_TYPE_ARTICLE, params))
                }.run {
                    this@ArticleMineFragment.startActivity(this)
                }
            }

        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<ArticleEntity>) {
        rootRefresh.finish(list, adapter)
        // After two load-more calls the page is 3, so ten new results are appended. After a
        // refresh the page is 1, so the rows are replaced.
        if (page > 1) adapter.addData(list)
        else adapter.setList(list)
    }

    override fun deleteSuccess() {
        page = 1
        loadData()
    }

}
