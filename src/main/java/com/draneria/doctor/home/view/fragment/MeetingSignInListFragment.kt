/*
 * Shows a paged, searchable list of meetings of one type and sends taps on a row to three
 * different screens. page and searchName are shared state: a non-null name passed to loadData
 * starts a new search, onRefresh clears the search and returns to page 1, and onLoadMore advances
 * the page. meetingListSuccess reads page to append or replace. Every request sends the current
 * page, the last searched name and the type.
 */
package com.draneria.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.MeetingSignInListContract
import com.draneria.doctor.home.databinding.FragmentMeetingSignInListBinding
import com.draneria.doctor.home.entity.MeetingListEntity
import com.draneria.doctor.home.presenter.MeetingSignInListPresenter
import com.draneria.doctor.home.view.activity.MeetingCalendarSignActivity
import com.draneria.doctor.home.view.activity.MeetingDetailActivity
import com.draneria.doctor.home.view.activity.MeetingDetailContentActivity
import com.draneria.doctor.home.view.adapter.MeetingSignInListAdapter
import com.draneria.mvp.BaseMVPListFragment

/**
 * type is passed unchanged with every meeting request and may be null. It is kept in the
 * arguments, which the system hands back to a fragment that it recreates.
 */
class MeetingSignInListFragment(type: Int? = null) :
    BaseMVPListFragment<MeetingSignInListPresenter, FragmentMeetingSignInListBinding>(),
    MeetingSignInListContract.View {

    init { arguments = bundleOf("type" to type) }

    private val type get() = requireArguments().get("type") as Int?

    private var page = 1
    /**
     * A null value sends no name with the request; a searched name stays in effect across
     * load-more until a refresh or a new search.
     */
    private var searchName: String? = null
    private val adapter by lazy {
        MeetingSignInListAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun initAdapter() {
        // Both buttons are registered as child-click views, so taps on them reach the child-click
        // listener below.
        adapter.addChildClickViewIds(R.id.itemBtn, R.id.itemBtnSign)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { a, v, p ->
            when (v.id) {
                // Opens the meeting detail with the start time, end time, id and status that
                // getParams places in a bundle.
                R.id.itemBtn -> {
                    val item = a.getItem(p) as MeetingListEntity
                    startActivity(activity.intent(MeetingDetailActivity::class.java) {
                        putExtras(
                            MeetingDetailActivity.getParams(
                                item.startTime,
                                item.endTime,
                                item.id,
                                item.status
                            )
                        )
                    })
                }
                // Opens the calendar sign screen with only the meeting id.
                R.id.itemBtnSign -> {
                    val item = a.getItem(p) as MeetingListEntity
                    startActivity(activity.intent(MeetingCalendarSignActivity::class.java) {
                        putExtra("id", item.id)
                    })
                }
            }

        }

        // Taps on the row outside the two registered buttons open the content screen with the
        // meeting id.
        adapter.setOnItemClickListener { a, v, p ->
            val item = a.getItem(p) as MeetingListEntity
            startActivity(activity.intent(MeetingDetailContentActivity::class.java) {
                putExtra("id", item.id)
            })
        }
    }

    /**
     * A non-null name, even an empty one, starts a new search from page 1; a null name keeps the
     * current page. Paging after a search sends the last searched name.
     */
    fun loadData(name: String? = null) {
        // With the list on page 3, loadData("abc") sends page 1 with "abc"; a later load-more then
        // sends page 2 with "abc".
        if (name != null) {
            page = 1
            searchName = name
        }
        presenter.meetingList(page, searchName, type)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Cleared before loadData() because a null argument leaves searchName as it is, so this
        // drops the filter.
        searchName = null
        loadData()
    }

    override fun meetingListSuccess(list: List<MeetingListEntity>) {
        rootRefresh.finish(list, adapter)
        // Page 1 replaces the adapter's list, including after a new search; later pages append.
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }
}
