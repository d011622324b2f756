/*
 * Shows an editable list of QuickCateEntity categories with add, rename, delete and
 * drag-to-reorder, and sends each change to the presenter. The list is loaded by
 * presenter.cateList() and reaches the adapter through listSuccess. Adding and renaming open
 * EditQuickActivityActivity and read its result in addLaunch or editLaunch, deleting goes through
 * a confirm dialog, and dropping a dragged row sends two ids to editSort. Each success callback
 * reloads the whole list, so after every change the adapter holds what the server returns rather
 * than the local edit.
 */
package com.draneria.doctor.mine.view.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.getFooterView
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.QuickManageContract
import com.draneria.doctor.mine.databinding.ActivityQuickManageBinding
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.doctor.mine.presenter.QuickManagePresenter
import com.draneria.doctor.mine.view.adapter.QuickManageAdapter
import com.draneria.mvp.BaseMVPListActivity

class QuickManageActivity :
    BaseMVPListActivity<QuickManagePresenter, ActivityQuickManageBinding>(),
    QuickManageContract.View {

    //开始拖动的position
    private var startPosition = 0

    /**
     * Reads the new name and the row position sent back by the editor, then takes that row's id
     * from adapter.data, so the position is only meaningful if the list has not been reloaded
     * while the editor was open.
     */
    private val editLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val content = it.data?.getStringExtra("content") ?: return@registerForActivityResult
            // getIntExtra falls back to 0 when the extra is missing, so the elvis only returns
            // early when the result has no Intent at all.
            val position = it.data?.getIntExtra("position", 0) ?: return@registerForActivityResult
            presenter.editCate(IdAndNameEntity(adapter.data[position].id, content))
        }
    }

    /**
     * Only the name is read back here; the position of 0 sent when the editor is opened plays no
     * part in adding.
     */
    private val addLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val content = it.data?.getStringExtra("content") ?: return@registerForActivityResult
            presenter.addCate(content)
        }
    }

    private val adapter: QuickManageAdapter by lazy {
        QuickManageAdapter()
    }


    /**
     * initAdapter runs before loadData so that the adapter is attached to recyclerView and has its
     * listeners before listSuccess fills it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.mine_group_cate))
        initAdapter()
        loadData()
    }

    /**
     * The add editor opens with empty content and position 0, so it starts blank.
     */
    override fun obtainData() {
        binding.tvAddGroup.setOnClickListener {
            addLaunch.launch(
                intent(EditQuickActivityActivity::class.java) {
                    putExtras(EditQuickActivityActivity.getParam(content = "", position = 0, title = "管理分类", hint = "请输入分类名称"))
                }
            )
        }
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.itemIvDelete)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        adapter.draggableModule.isDragEnabled = true
        //拖拽排序
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
            }

            // Fades the lifted row from white to color_F7F7F7 over 300 ms; ValueAnimator.ofArgb
            // needs API 21, so older devices get no highlight.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startPosition = pos
                val holder = viewHolder as BaseViewHolder
                val defaultColor = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val v = ValueAnimator.ofArgb(Color.WHITE, defaultColor)
                    v.addUpdateListener { animation ->
                        holder.itemView.setBackgroundColor(animation.animatedValue as Int)
                    }
                    v.duration = 300
                    v.start()
                }
            }

            // Fades the dropped row back to white, then reports the drop to the presenter.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val holder = viewHolder as BaseViewHolder
                val defaultColor = ContextCompat.getColor(activity, R.color.color_F7F7F7)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val v = ValueAnimator.ofArgb(defaultColor, Color.WHITE)
                    v.addUpdateListener { animation ->
                        holder.itemView.setBackgroundColor(animation.animatedValue as Int)
                    }
                    v.duration = 300
                    v.start()
                }
                // Pairs the dropped row with the row just below it, or with itself when it lands
                // last. With 5 rows, a drop at pos 2 pairs it with pos 3, while a drop at pos 4
                // gives 5 <= 5, so both ids are the same.
                val otherItem = if (adapter.data.size <= pos + 1) {
                    adapter.getItem(pos) as QuickCateEntity
                } else {
                    adapter.getItem(pos + 1) as QuickCateEntity
                }
                val currentItem = adapter.getItem(pos) as QuickCateEntity
                // Null ids are sent as empty strings; sortSuccess then reloads, so the server's
                // order replaces the local one.
                presenter.editSort(otherItem.id ?: "", currentItem.id ?: "")
            }
        })
        // Limits the swipe flags of the drag callback to the DOWN direction.
        adapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.DOWN)
        adapter.addFooterView(getFooterView(activity, recyclerView))
        recyclerView.adapter = adapter
        // The item is deleted only when the user taps confirm; both buttons close the dialog.
        adapter.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.itemIvDelete) {
                val data = adapter.getItem(pos) as QuickCateEntity
                MaterialDialog(activity)
                    .title(null, "删除")
                    .message(null, "删除后不可恢复，确定要删除该数据？")
                    .positiveButton(null, "确认") {
                        presenter.deleteCate(data.id ?: "")
                        it.dismiss()
                    }
                    .negativeButton(null, "取消") {
                        it.dismiss()
                    }
                    .show()
            }
        }
        adapter.setOnItemClickListener { adapter, view, pos ->
            val data = adapter.getItem(pos) as QuickCateEntity
            // The tapped position travels to the editor and comes back in the result, which is how
            // editLaunch finds the row to rename.
            editLaunch.launch(
                intent(EditQuickActivityActivity::class.java) {
                    putExtras(EditQuickActivityActivity.getParam(content = data.name ?: "", position = pos, title = "管理分类", hint = "请输入分类名称"))
                }
            )
        }
        // Load-more is switched off because cateList returns the whole list; onLoadMore would only
        // reload it.
        rootRefresh.setEnableLoadMore(false)
    }

    private fun loadData() {
        presenter.cateList()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Clears isSort on every entry before handing the list to the adapter, then stops the
     * pull-to-refresh spinner.
     */
    override fun listSuccess(list: List<QuickCateEntity>) {
        //清空所有的排序标志
        list.forEach {
            it.isSort = false
        }
        adapter.setList(list)
        rootRefresh.finishRefresh()
    }

    /**
     * Adding, renaming, deleting and sorting all refetch the full list instead of patching the
     * adapter.
     */
    override fun addSuccess() {
        loadData()
    }

    override fun editSuccess() {
        loadData()
    }

    override fun deleteSuccess() {
        loadData()
    }

    override fun sortSuccess() {
        loadData()
    }
}
