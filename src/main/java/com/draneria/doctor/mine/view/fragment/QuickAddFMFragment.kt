/*
 * A pick-list of names that the caller fills through addData. When the user taps a row, that row's
 * name goes back to the host activity as the "name" extra with RESULT_OK, and the activity is
 * finished. The list has no loading of its own, so its contents are only what addData has
 * appended.
 */
package com.draneria.doctor.mine.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.contract.QuickAddFMContract
import com.draneria.doctor.mine.databinding.FragmentQuickAddFMBinding
import com.draneria.doctor.mine.entity.HelpEntity
import com.draneria.doctor.mine.presenter.QuickAddFMPresenter
import com.draneria.doctor.mine.view.adapter.QuickAdapter
import com.draneria.mvp.BaseMVPListFragment

class QuickAddFMFragment : BaseMVPListFragment<QuickAddFMPresenter, FragmentQuickAddFMBinding>(), QuickAddFMContract.View {

    /**
     * Created lazily, so addData can be called before initView. Rows added that way show up once
     * initAdapter attaches the adapter.
     */
    private val adapter: QuickAdapter by lazy { QuickAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }



    private fun initAdapter() {
        recyclerView.adapter = adapter
        // The position indexes adapter.data, so the returned name is the one shown on the tapped
        // row.
        adapter.setOnItemClickListener { _, _, position ->
            requireActivity().setResult(Activity.RESULT_OK, activity.intent {
                putExtra("name", adapter.data[position].name)
            })
            requireActivity().finish()
        }
    }

    private fun loadData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * Each call appends one row. Duplicates are kept, and nothing is sent to the presenter.
     */
    fun addData(item: String) {
        adapter.addData(HelpEntity(name = item))
    }
}
