/*
 * Lets the user pick one article category and hands it back to the caller. obtainData attaches the
 * TextAdapter and asks the presenter for categories. The result arrives in success, which replaces
 * the adapter contents. Tapping a row returns that IdAndNameEntity and closes the screen.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.SelectArticleCateContract
import com.draneria.doctor.home.databinding.ActivitySelectArticleCateBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.presenter.SelectArticleCatePresenter
import com.draneria.doctor.home.view.adapter.TextAdapter
import com.draneria.mvp.BaseMVPListActivity

class SelectArticleCateActivity :
    BaseMVPListActivity<SelectArticleCatePresenter, ActivitySelectArticleCateBinding>(),
    SelectArticleCateContract.View {

    companion object {
        /**
         * Key under which the chosen IdAndNameEntity is put in the result intent; callers must
         * read it with this same key.
         */
        const val PARAM_ENTITY = "PARAM_ENTITY"
    }

    private val adapter by lazy { TextAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.home_hint_select_cate))
    }

    override fun obtainData() {
        initAdapter()
        loadData()
    }

    private fun loadData() {
        presenter.articleListCate()
    }

    override fun initListLayout(): View? {
        return binding.root
    }

    private fun initAdapter() {
        // The categories come from a single call, so pull-to-refresh and load-more are switched
        // off, and their callbacks below do nothing.
        rootRefresh.setEnableRefresh(false)
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as IdAndNameEntity
            setResult(Activity.RESULT_OK,
                intent {
                    putExtra(PARAM_ENTITY, entity)
                })
            finish()
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun success(list: List<IdAndNameEntity>) {
        adapter.setList(list)
    }
}
