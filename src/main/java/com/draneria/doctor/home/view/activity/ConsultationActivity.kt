/*
 * Shows the user's consultations in four swipeable tabs, each a ConsultationListFragment, hosted
 * in a ViewPager2 with a tab strip bound to it. The only behaviour besides back navigation is
 * changing the swipe-back edge with the selected tab.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.draneria.doctor.home.contract.ConsultationContract
import com.draneria.doctor.home.databinding.ActivityConsultationBinding
import com.draneria.doctor.home.presenter.ConsultationPresenter
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.ConsultationListFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

/**
 * 我的会诊
 *
 */
@Route(path = "/home/consultationActivity")
class ConsultationActivity :
  BaseMVPActivity<ConsultationPresenter, ActivityConsultationBinding>(),
  ConsultationContract.View {

  /**
   * Titles are matched to fragments by index, so both lists must keep the same order and length.
   */
  private val titles = mutableListOf("全部", "待接诊", "问诊中", "已完成")
  private val fragments =
    mutableListOf<Fragment>(
      ConsultationListFragment(),
      ConsultationListFragment(1),
      ConsultationListFragment(2),
      ConsultationListFragment(3)
    )
  private val adapter by lazy {
    ConsultationVPAdapter(this, fragments)
  }

  override fun initView(savedInstanceState: Bundle?) {
    ImmersionBar.setStatusBarView(this, binding.viewPadding)
    initViewPager()
  }

  override fun obtainData() {
    binding.ivbBack.setOnClickListener {
      finish()
    }
  }

  private fun initViewPager() {
    binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    binding.vpContent.adapter = adapter
    // On the first tab, swipe-back works from an edge strip a tenth of the screen wide, which is
    // 108 px on a 1080 px screen. Every other tab sets the edge size to 0.
    binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == 0) {
          swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth() / 10)
        } else {
          swipeBackLayout?.setEdgeSize(0)
        }
      }
    })
    // The titles are copied into an ArrayList and bound by position, so titles[i] labels
    // fragments[i].
    binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
  }

  override fun titleLayoutView(): View? {
    return null
  }
}
