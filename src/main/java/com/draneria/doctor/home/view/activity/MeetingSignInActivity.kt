/*
 * Shows sign-in meetings in four tabs: 全部, 未开始, 进行中 and 已完成. Each tab is a
 * MeetingSignInListFragment; the first has no type and the others have types 1 to 3. initView sets
 * the title and wires the ViewPager2 to the adapter and the tab layout. A keyboard search sends
 * the typed text only to the fragment on the current page. Swipe-back is enabled only on the first
 * page.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.MeetingSignInContract
import com.draneria.doctor.home.databinding.ActivityMeetingSignInBinding
import com.draneria.doctor.home.presenter.MeetingSignInPresenter
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.MeetingSignInListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

/**
 * 会议会签
 */
class MeetingSignInActivity :
    BaseMVPActivity<MeetingSignInPresenter, ActivityMeetingSignInBinding>(),
    MeetingSignInContract.View {

    /**
     * titles and fragments are matched by index, so both lists must keep the same length and
     * order.
     */
    private val titles = mutableListOf("全部", "未开始", "进行中", "已完成")
    private val fragments = mutableListOf<Fragment>(
        MeetingSignInListFragment(),
        MeetingSignInListFragment(type = 1),
        MeetingSignInListFragment(type = 2),
        MeetingSignInListFragment(type = 3)
    )

    private val adapter: ConsultationVPAdapter by lazy {
        ConsultationVPAdapter(this, fragments)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_menu_sign_in_title))
        initViewPager()
    }

    private fun initViewPager() {
        binding.editSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // currentItem indexes fragments directly, which works because the adapter is built
                // from this same list.
                val fragment = fragments[binding.vpContent.currentItem]
                if (fragment is MeetingSignInListFragment) {
                    fragment.loadData(v.text.toString())
                }
                // Returning true consumes the search action. Other actions return false so their
                // default handling still runs.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On the first page, a swipe starting in the left tenth of the screen goes back;
                // for example, a width of 1080 gives 108 px. On other pages the edge is 0, so
                // horizontal swipes only turn pages.
                if (position == 0) {
                    swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth() / 10)
                } else {
                    swipeBackLayout?.setEdgeSize(0)

                }
            }
        })
        // This runs after the adapter is set, and the tab labels come from a new ArrayList copy of
        // titles.
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun obtainData() {

    }
}
