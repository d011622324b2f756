/*
 * Shows the doctor's articles on three swipeable tabs: passed, under review and rejected. Each tab
 * is an ArticleMineFragment built with its review state, and titles and fragments are matched by
 * index. ViewPager2 gets the fragments through ConsultationVPAdapter, and the title bar is bound
 * to that pager. The presenter is NullObjectPresenter, so the activity loads nothing itself.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityArticleMineBinding
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.doctor.home.view.fragment.ArticleMineFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

/**
 * 我的文章: the published articles by review state, one tab each.
 */
@Route(path = "/home/articleMineActivity")
class ArticleMineActivity : BaseMVPActivity<NullObjectPresenter, ActivityArticleMineBinding>() {
    private val titles = mutableListOf("已通过", "审核中", "未通过")

    /**
     * isReview of each tab, in the order of the titles.
     */
    private val fragments = mutableListOf<Fragment>(
        ArticleMineFragment(1),
        ArticleMineFragment(0),
        ArticleMineFragment(2)
    )

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_mine_article))
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = ConsultationVPAdapter(this, fragments)
        // The titles are copied into the ArrayList this call takes.
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun obtainData() {
    }
}
