/*
 * Searchable multi-select list whose checked entries are returned to the caller. Text from the
 * keyboard search action or the cancel button is saved in searchName and starts a refresh. The
 * refresh resets page to 1 and asks the presenter. success pre-checks entries whose code is in
 * ids, then replaces or appends the adapter data. Confirm returns every checked entry under the
 * "select" extra.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.contract.SelectJbDetailContract
import com.draneria.doctor.home.databinding.ActivitySelectJbDetailBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.patient.view.activity.adapter.SelectJbAdapter
import com.draneria.doctor.home.presenter.SelectJbDetailPresenter
import com.draneria.mvp.BaseMVPListActivity

/**
 * @描述 病症诊断页面
 */
class SelectJbDetailActivity : BaseMVPListActivity<SelectJbDetailPresenter, ActivitySelectJbDetailBinding>(),
    SelectJbDetailContract.View {
    private var searchName: String = ""

    private val adapter: SelectJbAdapter by lazy {
        SelectJbAdapter()
    }

    @JvmField
    @Autowired
    var ids: String = ""

    /**
     * Page number sent to the presenter. Page 1 replaces the list; any higher page appends to it.
     */
    private var page = 1
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        initAdapter()
    }

    override fun obtainData() {
        binding.ivbBack.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener {
            searchName = binding.editSearch.text.toString()
            // autoRefresh runs onRefresh, so a new search restarts at page 1 with the new text.
            rootRefresh.autoRefresh(300)
            KeyboardUtils.hideSoftInput(this)
        }
        binding.editSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchName = textView.text.toString()
                rootRefresh.autoRefresh(300)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.btnConfirm.setOnClickListener {
            //选择疾病列表
            val checkList = adapter.data.filter { it.isSelect }
            setResult(Activity.RESULT_OK, intent {
                // The checked state lives on the entities, so only items already loaded into the
                // adapter can be returned.
                putParcelableArrayListExtra("select", ArrayList(checkList))
            })
            finish()
        }
        // -------- 初始化展示
        search()
    }

    private fun initAdapter() {
        adapter.isSelect = true
        adapter.addChildClickViewIds(com.draneria.doctor.home.R.id.itemFlCb)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.draneria.doctor.home.R.id.itemFlCb) {
                select(position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            select(position)
        }
    }

    private fun select(position: Int) {
        val entity = adapter.getItem(position)
        // Flips the flag in place and redraws only that row. Both the checkbox child and the row
        // click lead here.
        entity.isSelect = !entity.isSelect
        adapter.notifyItemChanged(position)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        search()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        search()
    }

    private fun search() {
        presenter.search(page, searchName)
    }

    override fun initListLayout(): View? {
        return binding.root
    }

    override fun titleLayoutView() = null

    override fun success(list: List<IdAndNameEntity>) {
        // 预选中已传入的 ids（以 | 分隔）
        list.forEach {
            // Codes must match exactly: ids "A|B" checks code "A" but not "AB".
            if (it.code in ids.split("|")) {
                it.isSelect = true
            }
        }
        finish(rootRefresh, list.toMutableList(), adapter)
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
            // Example: a first page of 10 or more items moves page to 2 and requests it at once.
            // That answer is appended, because page is then above 1.
            if (list.size >= 10) {
                page += 1
                search()
            }
        }
    }

}
