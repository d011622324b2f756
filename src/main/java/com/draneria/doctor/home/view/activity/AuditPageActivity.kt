/*
 * Shows a three-tab, swipeable list of audit records. Each tab is an AuditListFragment built with
 * its own number. ConsultationVPAdapter feeds the tabs to a horizontal ViewPager2, and tlTitle
 * labels them from titles. Changing the page also turns the edge swipe-back gesture on for the
 * first tab and off for the others.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AuditPageContract
import com.draneria.doctor.home.databinding.ActivityAuditPageBinding
import com.draneria.doctor.home.presenter.AuditPagePresenter
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.AuditListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

/**
 *  审核列表页面
 */
class AuditPageActivity : BaseMVPActivity<AuditPagePresenter, ActivityAuditPageBinding>(),
    AuditPageContract.View {
    // 标题集合
    private val titles = mutableListOf("待审核", "审核通过", "已驳回")

    // Fragment 容器
    private val fragments = mutableListOf(
        AuditListFragment(1),
        AuditListFragment(2),
        AuditListFragment(3)
    )

    /**
     * Built lazily on first access in initViewPager, after the fragment list exists.
     */
    private val adapter by lazy { ConsultationVPAdapter(this, fragments) }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_audit_list))
        initViewPager()
    }

    private fun initViewPager() {
        binding.vpContent.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@AuditPageActivity.adapter
        }
        binding.apply {
            vpContent.apply {
                // On the first tab the swipe-back edge is a tenth of the screen width, so a 1080
                // px screen gives 108 px. On any other tab it is 0, so a swipe from the left edge
                // goes to the pager instead of the swipe-back gesture.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (position == 0){
                            //滑动返回增加手势
                            swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth() / 10)
                        }else{
                            //关闭滑动返回手势
                            swipeBackLayout?.setEdgeSize(0)
                        }
                    }
                })
            }
            // Gets a copy of titles, listed in the same order as the fragments.
            tlTitle.setViewPager2(vpContent, ArrayList(titles))
        }
    }

    override fun obtainData() {

    }
}
