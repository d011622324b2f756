/*
 * Shows two InviteFragment tabs, built with arguments 1 and 2, in a ViewPager2 with a tab strip
 * and a fixed title. There is no presenter logic.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityInviteBinding
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.InviteFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.ScreenUtils

class InviteActivity : BaseMVPActivity<NullObjectPresenter, ActivityInviteBinding>() {
  /**
   * Labels are matched to fragments by index, so the two lists must stay aligned.
   */
  private val titles = mutableListOf("邀请的患者", "邀请的医生")
  private val fragments = mutableListOf<Fragment>(
    InviteFragment(1),
    InviteFragment(2)
  )
  /**
   * Uses the same pager adapter as ConsultationActivity, fed this activity's two fragments. It is
   * created lazily when initViewPager first reads it.
   */
  private val adapter by lazy {
    ConsultationVPAdapter(this, fragments)
  }

  override fun initView(savedInstanceState: Bundle?) {
    setTitleName(getString(R.string.home_mine_invite))
    initViewPager()
  }

  private fun initViewPager() {
    binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    binding.vpContent.adapter = adapter
    binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Swipe-back is enabled only on the first tab, from a strip a tenth of the screen wide.
        // The second tab sets the edge size to 0.
        if (position == 0) {
          swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth() / 10)
        } else {
          swipeBackLayout?.setEdgeSize(0)
        }
      }
    })
    binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
  }


  override fun obtainData() {
  }
}
