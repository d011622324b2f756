/*
 * Offers two tab pages, each a QuickAddFMFragment, in a ViewPager2 the user can swipe between. The
 * right bar button opens EditQuickActivityActivity with a title extra. On RESULT_OK, the returned
 * "content" is appended to the fragment of the current page through addData. No presenter calls
 * are made from this screen.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.QuickAddContract
import com.draneria.doctor.mine.databinding.ActivityQuickAddBinding
import com.draneria.doctor.mine.presenter.QuickAddPresenter
import com.draneria.doctor.mine.view.adapter.FragmentVpAdapter
import com.draneria.doctor.mine.view.fragment.QuickAddFMFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

class QuickAddActivity : BaseMVPActivity<QuickAddPresenter, ActivityQuickAddBinding>(), QuickAddContract.View {
    /**
     * Titles and fragments pair up by position, two of each.
     */
    private val titles: MutableList<String> = mutableListOf("系统", "我的")
    private val fragments: MutableList<Fragment> = mutableListOf(QuickAddFMFragment(), QuickAddFMFragment())
    private val launch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data ?: return@registerForActivityResult
                // Direct indexing holds because the pager has exactly these two pages.
                val fragment = fragments[binding.vpContent.currentItem]
                if (fragment is QuickAddFMFragment) {
                    // The editor's content; a missing one is added as an empty string.
                    fragment.addData(intent.getStringExtra("content") ?: "")
                }
            }
        }
    private val adapter: FragmentVpAdapter by lazy {
        FragmentVpAdapter(this@QuickAddActivity, fragments)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.mine_quick_title))
        tvBarRight.text = getString(R.string.mine_add)
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setOnClickListener {
            launch.launch(intent(EditQuickActivityActivity::class.java) {
                putExtra("title", getString(R.string.mine_quick_title))
            })
        }
        initViewPager()
    }

    private fun initViewPager() {
        // User input is left at ViewPager2's default of enabled, unlike in QuickActivity.
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The swipe-back edge is a tenth of the screen width on the first page and 0 on
                // the second.
                if (position == 0) {
                    tvBarRight
                    swipeBackLayout?.edgeSize = ScreenUtils.getScreenWidth() / 10
                } else {
                    swipeBackLayout?.edgeSize = 0
                }
            }
        })
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun obtainData() {

    }
}
