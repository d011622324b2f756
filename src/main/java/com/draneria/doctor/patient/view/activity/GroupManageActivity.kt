/*
 * Shows the user's groups and lets them add, delete and reorder groups by dragging. initView sets
 * up the adapter before obtainData loads anything. After that, each change goes to the presenter
 * as a request. Every success callback then reloads the whole list, so the adapter shows what the
 * presenter returns rather than local edits.
 */
package com.draneria.doctor.patient.view.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.addFooter
import com.draneria.base.utils.getEmptyView
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.GroupManageContract
import com.draneria.doctor.patient.databinding.ActivityGroupManageBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.presenter.GroupManagePresenter
import com.draneria.doctor.patient.view.adapter.GroupManageAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPListActivity

@Route(path = RoutePath.Activity.groupManagePath)
class GroupManageActivity :
    BaseMVPListActivity<GroupManagePresenter, ActivityGroupManageBinding>(),
    GroupManageContract.View {

    /**
     * A fixed value passed to the presenter with every group list request.
     */
    private val peopleFlag = "0"
    /**
     * Holds the index where the current drag began; it is overwritten at the start of each drag.
     */
    private var startPosition = 0
    /**
     * Built on first access, which happens in initAdapter during initView.
     */
    private val adapter by lazy { GroupManageAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.patient_manage_group))
        initAdapter()
    }

    /**
     * Loads the list first, then wires the add button. The dialog's input callback passes the
     * typed text to addGroup, and the list refreshes through addSuccess.
     */
    override fun obtainData() {
        loadData()
        binding.tvAddGroup.setOnClickListener {
            MaterialDialog(this).apply {
                title(text = "添加分组")
                input {_, text ->
                    addGroup(text.toString())
                }
                positiveButton(text = "确定")
                negativeButton { dismiss() }
                show()
            }
        }
    }


    override fun initListLayout(): View {
        return binding.root
    }

    private fun initAdapter() {
        // The whole group list arrives in one request, so paging is turned off and onLoadMore does
        // nothing.
        rootRefresh.setEnableLoadMore(false)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        // Registers the delete icon so its taps reach the child click listener set below.
        adapter.addChildClickViewIds(R.id.itemIvDelete)
        val dragModule = adapter.draggableModule
        //拖拽
        dragModule.isDragEnabled = true
        dragModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // Fades the picked-up row from white to the light grey colour over 300 ms.
            // ValueAnimator.ofArgb needs API 21, so older devices skip the fade and keep their
            // background.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                startPosition = pos
                val holder = viewHolder as BaseViewHolder
                val raw = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val va = ValueAnimator.ofArgb(Color.WHITE, raw)
                    va.addUpdateListener { animation ->
                        val v = animation.animatedValue as Int
                        holder.itemView.setBackgroundColor(v)
                    }
                    va.duration = 300
                    va.start()
                }
            }

            // Reverses the start animation, fading the dropped row from grey back to white.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val holder = viewHolder as BaseViewHolder
                val color = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val va = ValueAnimator.ofArgb(color, Color.WHITE)
                    va.addUpdateListener { animation ->
                        val v = animation.animatedValue as Int
                        holder.itemView.setBackgroundColor(v)
                    }
                    va.duration = 300
                    va.start()
                }
                // The moved group is paired with the one now below it. When it lands last there is
                // no next item, so an empty nextId is sent.
                val nextBean: GroupListEntity? = if (adapter.data.size <= pos + 1) {
                    null
                } else {
                    adapter.getItem(pos + 1) as GroupListEntity
                }
                val bean = adapter.getItem(pos) as GroupListEntity
                // A null id on either entity is also sent as an empty string. The second argument
                // is always the moved group's id.
                changeGroup(nextBean?.id ?: "", bean.id ?: "")
            }
        })
        dragModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.DOWN)
        // The footer is added before the adapter is attached to the list.
        adapter.addFooter(this)
        recyclerView.adapter = adapter
        // The delete icon opens a confirmation dialog. Only the positive button removes the row
        // and sends the request, and deleteSuccess then reloads the list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemIvDelete) {
                MaterialDialog(activity).apply {
                    title(text = "删除")
                    message(text = "删除后不可恢复，确定要删除该数据？")
                    positiveButton(text = "确认") {
                        // The item is read before removeAt, because after removal the same
                        // position refers to the following row.
                        val item = adapter.getItem(position) as GroupListEntity
                        adapter.removeAt(position)
                        deleteGroup(item.id.toString())
                        dismiss()
                    }
                    negativeButton(text = "取消") { dismiss() }
                    show()
                }
            }
        }
    }

    private fun loadData() {
        presenter.getGroupList(peopleFlag)
    }

    private fun addGroup(groupName: String) {
        presenter.addGroup(groupName)
    }

    private fun deleteGroup(groupId: String) {
        presenter.deleteGroup(groupId)
    }

    private fun changeGroup(nextId: String, preId: String) {
        presenter.changeGroup(nextId, preId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * Stops the pull-to-refresh indicator and replaces all adapter data with the returned list.
     */
    override fun success(list: List<GroupListEntity>) {
        rootRefresh.finishRefresh()
        adapter.setList(list)
    }

    /**
     * Add, delete and reorder all finish by reloading the full list instead of patching the
     * adapter.
     */
    override fun addSuccess() {
        loadData()
    }

    override fun deleteSuccess() {
        loadData()
    }

    override fun changeSuccess() {
        loadData()
    }
}
