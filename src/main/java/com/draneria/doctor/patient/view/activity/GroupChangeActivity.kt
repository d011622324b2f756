/*
 * Shows a list of patient groups and returns the ones the user ticks to the caller as a JSON
 * string. The route extras are injected first, then the title is built from the patient name, the
 * list is set up and the presenter is asked for the groups. The presenter hands the groups back
 * through success, which fills the adapter. Tapping a row is forwarded to its flView child, and
 * that click either toggles the row or makes it the only selected row, depending on selectType.
 * Save gathers every row whose isSelect is set, returns the result and closes the screen.
 */
package com.draneria.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.GroupChangeContract
import com.draneria.doctor.patient.databinding.ActivityGroupChangeBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.presenter.GroupChangePresenter
import com.draneria.doctor.patient.view.adapter.GroupSelectAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.ScreenUtils

@Route(path = RoutePath.Activity.groupChangePath)
class GroupChangeActivity :
    BaseMVPListActivity<GroupChangePresenter, ActivityGroupChangeBinding>(), GroupChangeContract.View {

    /**
     * Filled from the "selectType" route extra. When true, a tap keeps exactly one group selected;
     * when false, each tap toggles that row on its own.
     */
    @JvmField
    var selectType = false
    private val adapter by lazy { GroupSelectAdapter() }

    /**
     * Filled from the "patientName" route extra and placed in the title text; it stays empty if
     * the caller does not pass it.
     */
    @JvmField
    var patientName = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before the title line below, or patientName and selectType would still hold
        // their defaults.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.patient_change_group))
        binding.tvTitle.text = "请选择患者$patientName"+"所属的分组（可多选）"
        initAdapter()
        loadData()
    }

    override fun obtainData() {
        binding.btnSave.setOnClickListener {
            // Only rows with isSelect set are kept, so saving with nothing ticked returns an empty
            // JSON array.
            val list = mutableListOf<GroupListEntity>()
            adapter.data.forEach { if (it.isSelect) list.add(it) }
            setResult(RESULT_OK, intent {
                putExtra("json", JSONArray.toJSONString(list))
            })
            finish()
        }
    }


    /**
     * 列表布局
     * @return View
     */
    override fun initListLayout(): View = binding.root

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.flView)
        // Every group arrives in one request, so there is no paging.
        rootRefresh.setEnableLoadMore(false)
        // This blank footer, 125dp tall, adds empty space after the last row.
        val footer = View(this)
        footer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(125f)
        )
        adapter.addFooterView(footer)
        adapter.setEmptyView(getEmptyView(context, recyclerView))
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { mAdapter, view, position ->
            if (selectType) {
                // Single-select mode: with three rows and a tap on position 1, the flags become
                // false, true, false. All rows can change, so the whole list is redrawn.
                adapter.data.forEachIndexed { index, patientGroupList ->
                    patientGroupList.isSelect = index == position
                }
                mAdapter.notifyDataSetChanged()
            } else {
                // Multi-select mode flips only the tapped row and redraws just that row.
                val item = mAdapter.getItem(position) as GroupListEntity
                item.isSelect = !item.isSelect
                mAdapter.notifyItemChanged(position)
            }
        }
        // A tap anywhere on the row clicks its flView, so it takes the same toggle path as the
        // child-click listener above.
        adapter.setOnItemClickListener { mAdapter, view, position ->
            val flView = mAdapter.getViewByPosition(position, R.id.flView) as FrameLayout
            flView.performClick()
        }
    }


    private fun loadData() {
        presenter.getGroupList()
    }

    /**
     * 加载更多
     * @param refreshLayout RefreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * 刷新
     * @param refreshLayout RefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh only closes the indicator and does not fetch the groups again.
        refreshLayout.finishRefresh()
    }

    override fun success(list: List<GroupListEntity>) {
        // Replaces the whole list, so selections the user made earlier in the adapter are lost.
        adapter.setList(list)
        rootRefresh.finishRefresh()
    }
}
