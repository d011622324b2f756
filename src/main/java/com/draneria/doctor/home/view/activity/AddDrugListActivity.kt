/*
 * Lists drugs for one category and department, optionally narrowed by search text, and returns the
 * chosen drug's id to the screen that opened it. The ids arrive as intent extras through ARouter
 * injection in initView, and obtainData then loads page 1. Every load goes through loadData, which
 * passes the current page and the fixed page size to the presenter; the answer arrives in success.
 * page is shared state: search, cancel and refresh reset it to 1, load-more increments it, and
 * success uses it to decide whether to replace or append.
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
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AddDrugListContract
import com.draneria.doctor.home.databinding.ActivityAddDrugListBinding
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.doctor.home.presenter.AddDrugListPresenter
import com.draneria.doctor.home.view.adapter.AddDrugAdapter
import com.draneria.mvp.BaseMVPListActivity

class AddDrugListActivity : BaseMVPListActivity<AddDrugListPresenter, ActivityAddDrugListBinding>(),
    AddDrugListContract.View {

    /**
     * Filled from the intent by ARouter.inject in initView; these defaults stay when the extra is
     * absent.
     */
    @Autowired
    @JvmField
    var deptId: String = ""

    @Autowired
    @JvmField
    var classId: String = ""

    @Autowired
    @JvmField
    var disId: String? = null

    private val limit = 10
    private var page = 1

    private val adapter by lazy {
        AddDrugAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.ivbBack.setOnClickListener {
            finish()
        }
        // Only a search action with non-empty text resets to page 1 and queries by that text.
        // Otherwise the keyboard is hidden and false is returned, so the event is not consumed.
        binding.editSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (view.text.isNotEmpty()) {
                    page = 1
                    loadData(view.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            KeyboardUtils.hideSoftInput(activity)
            false
        }

        // Clears the search box and reloads page 1 with no search text.
        binding.tvCancel.setOnClickListener {
            binding.editSearch.setText("")
            page = 1
            loadData()
        }
    }

    private fun initAdapter() {
        adapter.run {
            setEmptyView(getEmptyView(activity, this@AddDrugListActivity.recyclerView))
            rootRefresh.setEnableLoadMore(false)
            addChildClickViewIds(R.id.itemBtn)
            this@AddDrugListActivity.recyclerView.adapter = this
            // Tapping an item's button returns that item's id as skuId with RESULT_OK and closes
            // this screen.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.itemBtn) {
                    val item = getItem(position) as DrugListEntity
                    setResult(Activity.RESULT_OK, intent {
                        putExtra("skuId", item.id)
                    })
                    finish()
                }
            }
        }
    }

    private fun loadData(value: String? = null) {
        presenter.getDrugList(limit, page, classId, deptId, disId, value)
    }

    override fun initListLayout(): View = binding.root

    override fun titleLayoutView(): View? = null

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * Page 1 replaces the adapter contents and later pages append, so page must still match the
     * request that produced this list.
     */
    override fun success(list: List<DrugListEntity>) {
        finish(rootRefresh, list, adapter)
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }
}
