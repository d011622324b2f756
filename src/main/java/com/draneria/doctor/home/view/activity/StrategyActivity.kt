/*
 * Hosts a tabbed pager of StrategyFragment pages with a search box that searches within the page
 * on screen. The first tab is fixed. obtainData sets the back and search handlers and asks the
 * presenter for categories. tabSuccess appends one title and one fragment per category, then
 * rebuilds the pager and tab bar. Swipe-back is enabled only on the first page, so horizontal
 * swipes on later pages move the pager.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.draneria.doctor.home.contract.StrategyContract
import com.draneria.doctor.home.databinding.ActivityStrategyBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.StrategyEntity
import com.draneria.doctor.home.presenter.StrategyPresenter
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.StrategyFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

class StrategyActivity : BaseMVPActivity<StrategyPresenter, ActivityStrategyBinding>(), StrategyContract.View {

    /**
     * Kept index-aligned with fragments; the tab bar receives a copy of it each time initViewPager
     * runs.
     */
    private val titles = mutableListOf("推荐")
    /**
     * The fixed first tab is the recommended fragment; categories from tabSuccess follow it in the
     * same order as titles.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(StrategyFragment(isRecommend = "1"))
    private val adapter: ConsultationVPAdapter by lazy {
        ConsultationVPAdapter(this, fragments)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sizes viewPadding to the status bar height, since titleLayoutView returns null and no
        // default title bar is used.
        ImmersionBar.setStatusBarView(activity, binding.viewPadding)
        initViewPager()
    }

    override fun obtainData() {
        binding.ivbBack.setOnClickListener {
            finish()
        }
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (fragments[binding.vpContent.currentItem] as? StrategyFragment)?.search(v.text.toString())
                // The search action is consumed here; any other action hides the keyboard and
                // returns false.
                return@setOnEditorActionListener true
            }
            KeyboardUtils.hideSoftInput(activity)
            return@setOnEditorActionListener false
        }
        loadData()
    }

    private fun loadData() {
        presenter?.listIntroCate()
    }

    override fun titleLayoutView(): View? {
        return null
    }

    override fun listSuccess(list: List<StrategyEntity>) {
    }

    private fun initViewPager() {
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: on a 1080 px wide screen the swipe-back edge is 108 px on page 0 and 0
                // on every other page.
                if (position == 0) {
                    swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth() / 10)
                } else {
                    swipeBackLayout?.setEdgeSize(0)
                }
            }
        })
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun tabSuccess(list: List<IdAndNameEntity>) {
        list.forEach {
            // A category with a null name is skipped before its fragment is added, so titles and
            // fragments stay the same length.
            titles.add(it.name ?: return@forEach)
            fragments.add(StrategyFragment(it.id))
        }
        // Sets the adapter and tab bar again with the grown lists so the new category tabs appear.
        initViewPager()
    }
}
