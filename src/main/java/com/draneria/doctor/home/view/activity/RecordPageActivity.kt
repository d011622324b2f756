/*
 * Shows an audit list as three tabs. A ViewPager2 holds three RecordListFragment pages built with
 * 1, 2 and 3, and the titles in the same order are bound to the tab bar. A page-change callback
 * adjusts the swipe-back edge for the selected page. The activity itself requests no data.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AuditPageContract
import com.draneria.doctor.home.databinding.ActivityAuditPageBinding
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.RecordListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.ScreenUtils

/**
 * 描述：审核列表
 */
@Route(path = "/home/recordPageActivity")
class RecordPageActivity : BaseMVPActivity<NullObjectPresenter, ActivityAuditPageBinding>(),
    AuditPageContract.View {

    /**
     * Index-matched to fragments, so both lists must keep the same length and order.
     */
    private val titles = mutableListOf("待审核", "审核通过", "已驳回")

    private val fragments = mutableListOf<Fragment>(
        RecordListFragment(1),
        RecordListFragment(2),
        RecordListFragment(3)
    )

    private val adapter by lazy { ConsultationVPAdapter(this, fragments) }


    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_audit_list))
        initViewPager()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 仅第一页允许边缘侧滑返回
                    if (position == 0) {
                        // Example: on a screen 1080 pixels wide the edge is 108 pixels. On later
                        // pages the edge is 0, so horizontal drags stay with the pager and do not
                        // start a swipe-back.
                        swipeBackLayout?.edgeSize = ScreenUtils.getScreenWidth() / 10
                        return
                    }
                    swipeBackLayout?.edgeSize = 0
                }
            })
        //设置titleBar 样式
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun obtainData() {}
}
