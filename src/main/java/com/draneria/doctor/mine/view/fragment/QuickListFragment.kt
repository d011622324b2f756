/*
 * Shows the quick phrases of one category and lets the user edit or delete them. In select mode,
 * tapping a phrase returns it instead. The category id and mode are stored in the fragment
 * arguments, and the list is fetched through presenter.quickList. Edits open
 * EditQuickActivityActivity, and its result comes back through editQuickLaunch. Deletes go through
 * a confirmation dialog. Every successful edit or delete reloads the whole list through loadData.
 * In mode 2, a tap sends the phrase back as the "content" extra and finishes the host activity.
 */
package com.draneria.doctor.mine.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.QuickListContract
import com.draneria.doctor.mine.databinding.FragmentQuickListBinding
import com.draneria.doctor.mine.entity.QuickListEntity
import com.draneria.doctor.mine.presenter.QuickListPresenter
import com.draneria.doctor.mine.view.activity.EditQuickActivityActivity
import com.draneria.doctor.mine.view.adapter.QuickListAdapter
import com.draneria.mvp.BaseMVPListFragment
import com.draneria.utils.show

/**
 * @property id String 分类id
 * @property selectType Int 1：管理 ；2：选择
 */
class QuickListFragment(id:String = "",selectType: Int = 1) : BaseMVPListFragment<QuickListPresenter, FragmentQuickListBinding>(), QuickListContract.View {

    /**
     * Runs at construction, so the constructor arguments, or their defaults "" and 1, are what id
     * and selectType later read.
     */
    init { arguments = bundleOf("id" to id, "selectType" to selectType) }

    /** Both are read from the arguments, which the system hands back to a fragment that it recreates. */
    private val id get() = requireArguments().getString("id").orEmpty()
    private val selectType get() = requireArguments().getInt("selectType")
    //编辑快捷用语
    private val editQuickLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val quick = it.data?.getStringExtra("content") ?: return@registerForActivityResult
            // Once data is non-null, a missing "position" extra falls back to 0 rather than
            // returning.
            val position = it.data?.getIntExtra("position", 0) ?: return@registerForActivityResult
            // The position is the one sent at launch. It points at the intended phrase only if the
            // list has not been reloaded or reordered while the editor was open.
            val id = (adapter.data[position] as QuickListEntity).id
            // A phrase without an id is sent with an empty id string.
            editQuick(id?:"",quick)
        }
    }
    private val adapter: QuickListAdapter by lazy { QuickListAdapter(selectType) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
        // Fetches the list right after the adapter is attached, so listSuccess always has an
        // adapter to fill.
        loadData()
    }

    override fun obtainData() {

    }

    private fun editQuick(quickId:String,content:String) {
        // cid is always this fragment's category id, so an edit never moves a phrase to another
        // category.
        presenter.editQuick(QuickListEntity(cid = id,content = content,id = quickId))
    }

    fun deleteQuick(quickId:String) {
        presenter.deleteQuick(quickId)
    }



    private fun initAdapter() {
        adapter.run {
            // Only these two child views trigger the child-click listener below.
            addChildClickViewIds(R.id.itemTvEdit,R.id.itemTvDelete)
            setEmptyView(getEmptyView(activity, this@QuickListFragment.recyclerView))
            this@QuickListFragment.recyclerView.adapter = this
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.itemTvEdit -> {
                        val entity = getItem(position)
                        // The row position goes to the editor with the current text, and it comes
                        // back in the result to find the phrase's id.
                        editQuickLaunch.launch(activity.intent(EditQuickActivityActivity::class.java) {
                            putExtras(EditQuickActivityActivity.getParam(entity.content ?: "", position))
                        })
                    }
                    R.id.itemTvDelete -> {
                        MaterialDialog(requireActivity()).show {
                            title(text = "删除")
                            message(text = "删除后不可恢复，确认删除该快捷用语？")
                            positiveButton(text = "确认") {
                                // The item is read when the user confirms, using the position
                                // captured when the dialog was opened.
                                val quickListEntity = getItem(position)
                                deleteQuick(quickListEntity.id?:"")
                                it.dismiss()
                            }
                            negativeButton(text = "取消") { it.dismiss() }
                        }
                    }
                }
            }
            // In manage mode (1) a phrase tap does nothing, and only select mode (2) returns the
            // text to the caller.
            onClickItem = object : QuickListAdapter.OnClickItem {
                override fun onClick(content: String) {
                    if(selectType == 2) {
                        requireActivity().setResult(Activity.RESULT_OK, activity.intent {
                            putExtra("content",content)
                        })
                        requireActivity().finish()
                    }
                }
            }
        }
        // The whole category arrives in one request, so there is no paging. Pull-to-refresh
        // reloads the full list.
        rootRefresh.setEnableLoadMore(false)
    }

    private fun loadData() {
        presenter.quickList(id)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun listSuccess(list: List<QuickListEntity>) {
        // setList replaces all rows. An empty list shows the empty view set in initAdapter.
        adapter.setList(list)
        // Ends the refresh indicator after the initial load as well as after a pull.
        rootRefresh.finishRefresh()
    }

    override fun editSuccess() {
        // The list is fetched again instead of patched in place, so row positions follow the
        // server's order.
        loadData()
    }

    override fun deleteSuccess() {
        loadData()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A message is shown only when one is given. A null errorMsg goes only to the base
        // handling.
        errorMsg?.let{show(it)}
    }
}
