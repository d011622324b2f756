/*
 * Shows a list of recommended articles above a rich-text notice, with buttons that open the
 * publish, draft and own-article screens. loadData requests the recommendations from the presenter
 * and fetches the notice through RichTextImpl.systemInfo with 13. The list arrives in success and
 * replaces the adapter's contents. Refresh and load-more are switched off, so the data is loaded
 * once in initView and never paged.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.activity.WebActivity
import com.draneria.base.activity.WebActivity.Companion.WebUrlParam
import com.draneria.base.activity.view.activity.RichTextImpl
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.ArticleListContract
import com.draneria.doctor.home.databinding.ActivityArticleListBinding
import com.draneria.doctor.home.entity.RecommendEntity
import com.draneria.doctor.home.presenter.ArticleListPresenter
import com.draneria.doctor.home.view.adapter.ArticleListAdapter
import com.draneria.mvp.BaseMVPListActivity
import com.zzhoujay.richtext.RichText

class ArticleListActivity : BaseMVPListActivity<ArticleListPresenter, ActivityArticleListBinding>(),
    ArticleListContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleName = getString(R.string.home_menu_article_title)
        recyclerView.adapter = adapter
        // A tap opens WebActivity in article mode and passes the item's id under "artId". A null
        // id becomes an empty string.
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as RecommendEntity
            startActivity(intent<WebActivity> {
                putExtras(
                    WebActivity.params(
                        WebUrlParam.Type.WEB_TYPE_ARTICLE,
                        mutableMapOf("artId" to entity.id.orEmpty())
                    )
                )
            })
        }
        // Both gestures are turned off, so onRefresh and onLoadMore run only if they are turned
        // back on.
        rootRefresh.setEnableLoadMore(false)
        rootRefresh.setEnableRefresh(false)
        loadData()
    }

    /**
     * This method only wires the three header buttons, and each one opens its screen without
     * extras.
     */
    override fun obtainData() {
        binding.ivPublishArticle.setOnClickListener {
            startActivity(ArticlePublishActivity::class.java)
        }

        binding.ivDraftArticle.setOnClickListener {
            startActivity(ArticleDraftActivity::class.java)
        }

        binding.ivMineArticle.setOnClickListener {
            startActivity(ArticleMineActivity::class.java)
        }
    }

    private fun loadData() {
        presenter.getRecommend()
        RichTextImpl.systemInfo(13){
            // When the content is null or empty, tvContent is left untouched.
            if(it.content.isNullOrEmpty()) return@systemInfo
            val richText = RichText.from(it.content)
            // Links inside the notice open in WebActivity, and returning true marks each click as
            // handled.
            richText.urlClick { url ->
                startActivity(intent<WebActivity> {
                    putExtras(WebActivity.params(url))
                })
                return@urlClick true
            }.into(binding.tvContent)
        }
    }

    private val adapter by lazy { ArticleListAdapter() }
    override fun initListLayout(): View = binding.root

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // There is no page state here, so either handler fetches the same full list and notice
        // again.
        loadData()
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun success(list: List<RecommendEntity>) {
        // setList replaces every item, which fits a list that is never paged.
        adapter.setList(list)
    }
}
