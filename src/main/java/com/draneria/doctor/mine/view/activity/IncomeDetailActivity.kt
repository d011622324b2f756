/*
 * Shows income records in six tabs, each an IncomeDetailFragment built with its own type code,
 * with the tab strip bound to a horizontal ViewPager2. initView sets the status-bar spacer and
 * then builds the pager. obtainData only wires the back button. A page-change callback turns edge
 * swipe-back on for the first tab and off for every other tab.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.draneria.doctor.mine.contract.IncomeDetailContract
import com.draneria.doctor.mine.databinding.ActivityIncomeDetailBinding
import com.draneria.doctor.mine.entity.OrderEntity
import com.draneria.doctor.mine.presenter.IncomeDetailPresenter
import com.draneria.doctor.mine.view.adapter.FragmentVpAdapter
import com.draneria.doctor.mine.view.fragment.IncomeDetailFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

class IncomeDetailActivity : BaseMVPActivity<IncomeDetailPresenter, ActivityIncomeDetailBinding>(),
  IncomeDetailContract.View {

  /**
   * 标题
   */
  private val titles = mutableListOf("全部", "图文问诊", "电话咨询", "视频咨询", "极速问诊", "药品订单")

  /**
   * fragment
   */
  private val fragments = mutableListOf<Fragment>(
    IncomeDetailFragment(),
    IncomeDetailFragment(1),
    IncomeDetailFragment(2),
    IncomeDetailFragment(3),
    IncomeDetailFragment(5),
    IncomeDetailFragment(6)
  )

  /**
   * adapter
   */
  private val adapter: FragmentVpAdapter by lazy {
    // Created on first access, which happens when initViewPager assigns it to the pager.
    FragmentVpAdapter(this, fragments)
  }

  override fun initView(savedInstanceState: Bundle?) {
    //  设置状态栏占位
    ImmersionBar.setStatusBarView(this, binding.viewPadding)
    //  初始化viewPager
    initViewPager()
  }

  override fun obtainData() {
    binding.ivbBack.setOnClickListener {
      finish()
    }
  }

  private fun initViewPager() {
    binding.vpContent.apply {
      orientation = ViewPager2.ORIENTATION_HORIZONTAL
      adapter = this@IncomeDetailActivity.adapter
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          if (position == 0){
            // On a 1080-pixel-wide screen this gives a 108-pixel edge zone. Any other tab gets a
            // zero zone, so an edge swipe there cannot start swipe-back.
            swipeBackLayout?.setEdgeSize(ScreenUtils.getScreenWidth()/10)
          }else{
            swipeBackLayout?.setEdgeSize(0)
          }
        }
      })
    }
    // The tab strip receives a copy of titles as an ArrayList rather than the mutable list itself.
    binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
  }

  override fun success(entity: List<OrderEntity>) {
  }

  override fun titleLayoutView(): View? {
    return null
  }

}
