/*
 * Shows quick entries grouped by category in a ViewPager2 with a tab strip, one QuickListFragment
 * per named category. In initView, ARouter injects selectType, which sets the title, and a value
 * of 2 hides the add and manage menu. Every onResume calls loadData. On the first call, and after
 * the manage button is tapped, loadData asks the presenter for categories, and cateListSuccess
 * then rebuilds the lists and the pager. On later calls it only auto-refreshes the visible page.
 * An entry returned by the editor is sent to presenter.addQuick with the current page's category,
 * and addQuickSuccess refreshes that page.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.QuickContract
import com.draneria.doctor.mine.databinding.ActivityQuickBinding
import com.draneria.doctor.mine.entity.QuickCateEntity
import com.draneria.doctor.mine.entity.QuickListEntity
import com.draneria.doctor.mine.presenter.QuickPresenter
import com.draneria.doctor.mine.view.adapter.FragmentVpAdapter
import com.draneria.doctor.mine.view.fragment.QuickListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

@Route(path = "/mine/quickActivity")
class QuickActivity : BaseMVPActivity<QuickPresenter, ActivityQuickBinding>(), QuickContract.View {
    /**
     * cateList, titles and fragments are parallel lists indexed by pager position, and
     * cateListSuccess rebuilds all three together.
     */
    private val cateList: MutableList<QuickCateEntity> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()
    @JvmField
    var selectType = 1
    /**
     * While true, the next loadData reloads categories instead of refreshing a page. It starts
     * true so the first onResume loads them, and tapping manage sets it again so the return from
     * QuickManageActivity reloads them.
     */
    private var isTabRefresh = true
    private val addLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val content = result.data?.getStringExtra("content") ?: return@registerForActivityResult
                // The new entry goes to the category of the page on screen, so cateList must line
                // up with fragments by position; with no category loaded there is none to add to.
                val cate = cateList.getOrNull(binding.vpContent.currentItem) ?: return@registerForActivityResult
                presenter.addQuick(QuickListEntity(cate.id, content))
            }
        }
    /**
     * The adapter wraps the same fragments list, so it shows whatever cateListSuccess last put
     * there.
     */
    private val adapter: FragmentVpAdapter by lazy {
        FragmentVpAdapter(this@QuickActivity, fragments)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before selectType is read below, or the title and menu would use the
        // default of 1.
        ARouter.getInstance().inject(this)
        setTitleName(
            if (selectType == 1) {
                getString(R.string.mine_quick_title)
            } else {
                getString(R.string.mine_common_select)
            }
        )
        initTypeLayout()
    }

    override fun obtainData() {
        binding.tvAdd.setOnClickListener {
            // Any result returns through addLaunch.
            addLaunch.launch(intent(EditQuickActivityActivity::class.java))
        }
        binding.tvManager.setOnClickListener {
            isTabRefresh = true
            startActivity(QuickManageActivity::class.java)
        }
    }

    private fun initTypeLayout() {
        if (selectType == 2) {
            binding.llMenu.visibility = View.GONE
        }
    }

    private fun loadData() {
        // For example, the first onResume flips the flag and fetches categories. A later onResume,
        // or a successful add, finds it false and auto-refreshes the page on screen.
        if (isTabRefresh) {
            isTabRefresh = false
            presenter.getCateList()
        } else {
            // Only reached after a category load; an empty list leaves nothing to refresh.
            val fragment = fragments.getOrNull(binding.vpContent.currentItem)
            if (fragment is QuickListFragment) {
                fragment.rootRefresh.autoRefresh(500)
            }
        }
    }

    private fun initViewPager() {
        // Swiping is turned off, so pages change only through the tab strip.
        binding.vpContent.isUserInputEnabled = false
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The swipe-back edge is a tenth of the screen width only on the first page, e.g.
                // 108 px on a 1080 px wide screen. Every other page sets it to 0.
                if (position == 0) {
                    swipeBackLayout?.edgeSize = ScreenUtils.getScreenWidth() / 10
                } else {
                    swipeBackLayout?.edgeSize = 0
                }
            }
        })
        // The tab strip gets a copy, so later clearing titles does not empty its list.
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    /**
     * The old contents are dropped and the pager is set up again on every successful load.
     */
    override fun cateListSuccess(list: List<QuickCateEntity>) {
        cateList.clear()
        titles.clear()
        fragments.clear()
        list.forEach {
            // Categories without a name get no tab and are kept out of cateList as well.
            if (it.name != null) {
                cateList.add(it)
                titles.add(it.name!!)
                // A null id becomes an empty string for the fragment, while cateList keeps the
                // entity unchanged.
                fragments.add(QuickListFragment(it.id ?: "", selectType))
            }
        }
        initViewPager()
    }

    override fun addQuickSuccess() {
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

}
