/*
 * Shows the patient groups returned by the presenter in a pull-to-refresh list, and opens other
 * screens on taps. initView sets up the status bar padding, the adapter and the refresh layout,
 * asks for data, then attaches the click handlers. The presenter answers through success, which
 * ends the refresh animation and replaces the list. The same request is sent from initView, from
 * each pull-to-refresh and from each onResume. Load-more is turned off.
 */
package com.draneria.doctor.patient.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.contract.PatientContract
import com.draneria.doctor.patient.databinding.FragmentPatientBinding
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.presenter.PatientPresenter
import com.draneria.doctor.patient.view.activity.GroupManageActivity
import com.draneria.doctor.patient.view.activity.GroupPersonActivity
import com.draneria.doctor.patient.view.activity.GroupSendActivity
import com.draneria.doctor.patient.view.adapter.PatientAdapter
import com.draneria.mvp.BaseMVPFragment

/**
 * 患者Fragment
 */
class PatientFragment :
    BaseMVPFragment<PatientPresenter, FragmentPatientBinding>(),
    PatientContract.View,
    OnRefreshLoadMoreListener {
    
    /**
     * Fixed argument sent with every group list request, so each reload asks for the same set.
     */
    private val peopleFlag = "1"
    /**
     * Built on first use in initAdapter; success always fills this same instance, the one attached
     * to the recycler.
     */
    private val adapter by lazy { PatientAdapter() }

    override fun obtainData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Gives the padding view the status bar's height so the content starts below the bar; the
        // next line makes the bar's icons dark on the host activity.
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        ImmersionBar.with(requireActivity()).statusBarDarkFont(true).init()
        initAdapter()
        loadData()
        initClick()
    }

    private fun initClick(){
        binding.tvSearch.setOnClickListener(onClickListener)
        binding.tvGroupMsg.setOnClickListener(onClickListener)
        binding.tvManageGroup.setOnClickListener(onClickListener)
    }

    /**
     * One listener is shared by the three views; the when matches the clicked view against the
     * binding's views, and any other view does nothing.
     */
    private val onClickListener = View.OnClickListener {
        when(it){
            // Search opens the person list with only a title extra and no groupId, unlike an item
            // tap.
            binding.tvSearch -> startActivity(
                intent(activity, GroupPersonActivity::class.java) {
                    putExtra("title", "全部患者")
                }
            )
            binding.tvGroupMsg -> startActivity(Intent(activity, GroupSendActivity::class.java))
            binding.tvManageGroup -> startActivity(intent(activity, GroupManageActivity::class.java))
        }
    }

    private fun initAdapter() {
        // The empty view is built against the recycler and shows when success delivers an empty
        // list.
        adapter.setEmptyView(getEmptyView(activity, binding.rootRecycler))
        binding.rootRefresh.setOnRefreshLoadMoreListener(this)
        // Only refresh stays active, so onLoadMore is never triggered by the user.
        binding.rootRefresh.setEnableLoadMore(false)
        binding.rootRecycler.adapter = adapter
        // The lambda's adapter parameter shadows the field; the cast to GroupListEntity relies on
        // success being the only filler of this list.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as GroupListEntity
            startActivity(
                intent(activity, GroupPersonActivity::class.java) {
                    putExtra("title", data.name)
                    // The tapped group's name becomes the screen title, and its id goes along as
                    // groupId.
                    putExtra("groupId", data.id)
                }
            )
        }
    }

    private fun loadData() {
        presenter.getGroupList(peopleFlag)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Runs only if load-more is enabled again, and it just stops the indicator.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }

    override fun success(list: List<GroupListEntity>) {
        // Stops the spinner however the load started; setList replaces the whole list rather than
        // appending to it.
        binding.rootRefresh.finishRefresh()
        adapter.setList(list)
    }

    /**
     * Reloads on every resume, so coming back from any screen opened here refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }
}
