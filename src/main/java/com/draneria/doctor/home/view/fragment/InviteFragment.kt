/*
 * Shows a paged list of invitations of one type, requesting the first page as soon as obtainData
 * is called. page is shared state: load-more increments it and refresh resets it to 1. success
 * reads page to choose between appending to the adapter's list and replacing it.
 */
package com.draneria.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.InviteContract
import com.draneria.doctor.home.databinding.FragmentInviteBinding
import com.draneria.doctor.home.entity.InviteEntity
import com.draneria.doctor.home.presenter.InvitePresenter
import com.draneria.doctor.home.view.adapter.InviteAdapter
import com.draneria.mvp.BaseMVPListFragment

/**
 * type is passed to the presenter unchanged on every request; default 1. It is kept in the
 * arguments, which the system hands back to a fragment that it recreates.
 */
class InviteFragment(type: Int = 1) :
    BaseMVPListFragment<InvitePresenter, FragmentInviteBinding>(),
    InviteContract.View {

    init { arguments = bundleOf("type" to type) }

    /**
     * The init block always stores an Int under this key, so getInt returns the value passed in.
     */
    private val type get() = requireArguments().getInt("type")

    private var page = 1
    /**
     * Created on first use, which is initAdapter during initView.
     */
    private val adapter by lazy {
        InviteAdapter(false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun initAdapter() {
        // Registers itemBtn in each row as a child-click view.
        adapter.addChildClickViewIds(R.id.itemBtn)
        recyclerView.adapter = adapter
    }

    private fun loadData() {
        presenter.inviteList(page, type)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<InviteEntity>) {
        // Page 1 replaces the adapter's list; any later page appends to it.
        rootRefresh.finish(list, adapter)
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }
}
