/*
 * Shows a paged list of templates, lets the user mark rows with a button on each one, and sends
 * the marked ids to the presenter. Tapping a row opens TemplateAddActivity with that item's id and
 * the value 3. Pull-to-refresh resets the page and load-more advances it; both ask the presenter
 * for data, and the presenter's success callback fills the adapter according to the current page.
 * When adding succeeds, the screen returns RESULT_OK and closes.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.TemplateLibContract
import com.draneria.doctor.home.databinding.ActivityTemplateLibBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.presenter.TemplateLibPresenter
import com.draneria.doctor.home.view.adapter.TemplateLibAdapter
import com.draneria.mvp.BaseMVPListActivity

class TemplateLibActivity : BaseMVPListActivity<TemplateLibPresenter, ActivityTemplateLibBinding>(),
    TemplateLibContract.View {

    /**
     * Refresh, load-more and success all share this value, and success reads it to choose between
     * replacing and appending, so it must be set before loadData runs.
     */
    private var page = 1

    private val adapter: TemplateLibAdapter by lazy {
        TemplateLibAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("模板库")
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.tvSave.setOnClickListener {
            addTemplate()
        }
    }

    private fun loadData() {
        // Requests the current page; the null and 1 arguments are the same on every request.
        presenter.templateList(page, null, 1)
    }

    private fun initAdapter() {
        // Registering the button id lets the child click listener below receive taps on it.
        adapter.addChildClickViewIds(R.id.itemBtnEditDosage)
        recyclerView.adapter = adapter
        // Toggles the selection state of the tapped template
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.itemBtnEditDosage -> {
                    val bean = adapter.getItem(position) as TemplateListEntity
                    bean.isSelect = !bean.isSelect
                    adapter.notifyItemChanged(position)
                }
            }
        }
        adapter.setOnItemClickListener { adapter, v, position ->
            val bean = adapter.getItem(position) as TemplateListEntity
            startActivity(intent(TemplateAddActivity::class.java) {
                putExtras(
                    TemplateAddActivity.getParam(
                        bean.id ?: "",
                        3
                    )
                )
            })
        }
    }

    private fun addTemplate() {

        // Only selected rows are kept, and their ids are joined with commas, so selected ids "a"
        // and "c" give "a,c"; the selection is held only in the adapter's items.
        presenter.addTemplate(adapter.data.filter { it.isSelect }
            .map { it.id }.joinToString(","))
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so success sees page > 1 and appends the new
        // rows.
        page += 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<TemplateListEntity>) {
        rootRefresh.finish(list, adapter)
        // Page 1 replaces the whole list and any higher page is appended, so the first load and a
        // refresh both start from a fresh list.
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }

    override fun addSuccess() {
        // The caller receives RESULT_OK before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
