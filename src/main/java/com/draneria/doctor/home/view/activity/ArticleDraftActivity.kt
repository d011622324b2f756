/*
 * Shows the user's draft articles in a paged list that can be refreshed, with an edit and a delete
 * action on each item. Each load calls presenter.getMineArticle with the fixed page size and the
 * current page. The result comes back through success, which appends or replaces items depending
 * on page. A pull-down refresh, a completed delete and an OK result from the edit screen all reset
 * page to 1 and reload, so the list is rebuilt from its first page.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.ArticleDraftContract
import com.draneria.doctor.home.databinding.ActivityArticleDraftBinding
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.presenter.ArticleDraftPresenter
import com.draneria.doctor.home.view.adapter.ArticleDraftAdapter
import com.draneria.mvp.BaseMVPListActivity

class ArticleDraftActivity : BaseMVPListActivity<ArticleDraftPresenter, ActivityArticleDraftBinding>(),
    ArticleDraftContract.View {
    /**
     * The page size is sent with every request, while page is the only state that records how far
     * the list has loaded.
     */
    private val limit = 10
    private var page = 1

    private val adapter by lazy { ArticleDraftAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleName = getString(R.string.home_draft_article)
        initAdapter()
        loadData()
    }

    override fun obtainData() {}
    override fun initListLayout(): View = binding.root

    private fun initAdapter() {
        // Child clicks fire only for the ids registered here, so a new button in the item layout
        // needs its id added here before the when below can see it.
        adapter.addChildClickViewIds(R.id.itemIvbEdit, R.id.itemIvbDelete)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as ArticleEntity
            when (view.id) {
                R.id.itemIvbEdit -> { // 跳转到编辑页面
                    // Editing goes through editLaunch rather than startActivity so that an OK
                    // result can reload the list. A null id is sent as an empty string.
                    editLaunch.launch(intent<ArticlePublishActivity>{
                        putExtras(ArticlePublishActivity.getParams(entity.id.orEmpty()))
                    })
                }
                R.id.itemIvbDelete -> {
                    // Only the positive button calls delete. The item is not removed locally,
                    // because the list is refetched in deleteSuccess.
                    MaterialDialog(activity).show {
                        title(text = "删除")
                        message(text = "删除后不可恢复，确定要删除该数据？")

                        positiveButton(text = "确认") {
                            delete(entity.id.orEmpty())
                            dismiss()
                        }

                        negativeButton(text = "取消") {
                            dismiss()
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as ArticleEntity
            // 跳转到编辑页面进行编辑
            editLaunch.launch(intent<ArticlePublishActivity>{
                putExtras(ArticlePublishActivity.getParams(entity.id.orEmpty()))
            })
        }
    }

    private fun loadData() {
        presenter.getMineArticle(limit, page)
    }

    internal fun delete(id: String) {
        presenter.deleteArticle(id)
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After pages 1 and 2 have loaded, page becomes 3 and success appends the new items.
        page++
        loadData()
    }

    override fun success(list: List<ArticleEntity>) {
        finish(rootRefresh, list, adapter)
        // A page above 1 is appended, while page 1 replaces the whole list, so a refresh discards
        // any pages loaded before it.
        if (page > 1) adapter.addData(list)
        else adapter.setList(list)
    }

    override fun deleteSuccess() {
        page = 1
        loadData()
    }

    /**
     * The launcher is registered in a field initializer, so registration runs during construction,
     * before the activity starts, as the Activity Result API requires. A cancelled edit leaves the
     * list as it is.
     */
    private val editLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            page = 1
            loadData()
        }
    }
}
