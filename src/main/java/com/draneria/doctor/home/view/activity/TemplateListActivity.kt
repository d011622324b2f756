/*
 * Shows a paged list of prescription templates and lets the user add, edit or delete them, or,
 * when type is 1, pick one and return it to the caller. Each load goes through loadData() to
 * presenter.templateList(limit, page), and the reply arrives in success(), which appends for pages
 * after the first and replaces the list otherwise. A RESULT_OK from any launched screen and a
 * successful delete reset page to 1 and reload. ARouter injection must set type before
 * initTypeLayout() and the item click handler read it.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.TemplateListContract
import com.draneria.doctor.home.databinding.ActivityTemplateListBinding
import com.draneria.doctor.home.databinding.AdapterFooterBinding
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.presenter.TemplateListPresenter
import com.draneria.doctor.home.view.adapter.TemplateAdapter
import com.draneria.mvp.BaseMVPListActivity

class TemplateListActivity : BaseMVPListActivity<TemplateListPresenter, ActivityTemplateListBinding>(),
    TemplateListContract.View {

    /**
     * Exposed as a plain field so the generated injector can assign it from the "type" intent
     * extra; it stays 0 when no extra is given.
     */
    @JvmField
    var type = 0

    private val limit = 10 //每页显示的条数
    /**
     * Shared by refresh, load-more and the reload paths; success() reads it to choose between
     * appending and replacing.
     */
    private var page = 1 //从第一页开始查询

    private val addTemplateLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Reloads from the first page, so success() replaces the list rather than appending.
        if (it.resultCode == RESULT_OK){
            //返回成功后刷新模板列表
            page = 1
            loadData()
        }
    }

    /**
     * Results from the template library screen trigger the same first-page reload as
     * addTemplateLaunch.
     */
    private val addTemplateLibLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                page = 1
                loadData()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.home_menu_template_title))
        // Must run before initTypeLayout() below, or type is still 0 when the layout is chosen.
        ARouter.getInstance().inject(this)
        tvBarRight.run {
            text = "模板库"
            visibility = View.VISIBLE
            setOnClickListener {
                //跳转到模板库
                addTemplateLibLaunch.launch(intent<TemplateLibActivity>())
            }
        }
        initAdapter()
        initTypeLayout()
    }

    /**
     * Starts the first request with page still at its initial value of 1.
     */
    override fun obtainData() {
        loadData()
        //添加模板
        binding.btnAddTemplate.setOnClickListener {
            addTemplateLaunch.launch(intent<TemplateAddActivity>())
        }
    }

    /**
     * type 为 1（选择模板）时的布局处理
     */
    private fun initTypeLayout() {
        if (type == 1) {
            binding.btnAddTemplate.visibility = View.GONE
            adapter.isBtnGone = true
            binding.rootRecycler.run {
                isEnabled = false
                isClickable = false
            }
        }
    }

    private val adapter: TemplateAdapter by lazy { TemplateAdapter() }

    private fun initAdapter() {
        adapter.run {
            addChildClickViewIds(R.id.itemBtnDelete,R.id.itemBtnEditDosage)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id) {
                    R.id.itemBtnDelete -> {
                        MaterialDialog(activity).show {
                            title(text = "删除")
                            message(text = "删除后不可恢复，确认删除该处方模板？")
                            positiveButton(text = "确认") { dialog ->
                                val entity = adapter.getItem(position) as TemplateListEntity
                                // The list is not changed here; deleteSuccess() reloads it from
                                // page 1 once the presenter reports the deletion.
                                presenter.deleteTemplate(entity.id?:"")
                                dialog.dismiss()
                            }
                            negativeButton(text = "取消") { dialog ->
                                dialog.dismiss()
                            }
                        }
                    }
                    R.id.itemBtnEditDosage -> {
                        val entity = adapter.getItem(position) as TemplateListEntity
                        //跳转到处方模板修改页面
                        addTemplateLaunch.launch(intent<TemplateAddActivity>() {
                            // Opens the add screen with mode 2 for the edit button, while a plain
                            // item tap passes 3; either way, a RESULT_OK reloads the list.
                            putExtras(TemplateAddActivity.getParam(entity.id?:"",2))
                        })
                    }
                }
            }
            this@TemplateListActivity.recyclerView.adapter = this
            setOnItemClickListener { adapter, view, position ->
                if (type == 1) {
                    val entity = adapter.getItem(position) as TemplateListEntity
                    val info = entity.info
                    setResult(RESULT_OK, intent {
                        val bundle = Bundle()
                        bundle.putParcelableArray("list", info?.toTypedArray())
                        bundle.putString("name", entity.diagnosis)
                        bundle.putString("code", entity.diagnosisCode)
                        putExtras(bundle)
                    })
                    finish()
                } else {
                    val entity = adapter.getItem(position) as TemplateListEntity
                    addTemplateLaunch.launch(intent<TemplateAddActivity>() {
                        putExtras(TemplateAddActivity.getParam(entity.id?:"", 3))
                    })
                }
            }
        }
    }

    override fun initListLayout(): View = binding.root

    private fun loadData() {
        // The reply comes back through success(), which checks page to decide how to merge the
        // rows.
        presenter.templateList(limit, page)
    }

    /**
     * The page is advanced before the request so that success() appends; load-more is then turned
     * off and a footer view is added to the adapter.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1 //下一页
        loadData()
        rootRefresh.setEnableLoadMore(false)
        val footer = lazy { AdapterFooterBinding.inflate(layoutInflater) }
        adapter.addFooterView(footer.value.root) //设置脚布局
    }

    /**
     * Resetting to page 1 makes success() replace the whole list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<TemplateListEntity>) {
        finish(rootRefresh, list, adapter)
        // For example, after two pages of 10 rows, a page-3 reply of 10 rows grows the list to 30;
        // a page-1 reply replaces it outright.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    /**
     * Reloads from page 1 so the deleted template drops out of the replaced list.
     */
    override fun deleteSuccess() {
        page = 1
        loadData()
    }
}
