/*
 * Shows two drug lists for one patient as pages of a horizontal ViewPager2 under a tab strip.
 * initView injects patientId and drugIds from the intent before initViewPager first touches the
 * lazy adapter and fragments, so both pages are built with the injected values. The search box and
 * the cancel button send queries only to the page currently shown. Swipe-back from the screen edge
 * is turned on only for the first page.
 */
package com.draneria.doctor.home.patient.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.draneria.doctor.home.databinding.ActivityAddDrugsListBinding
import com.draneria.doctor.home.patient.contract.AddDrugsListContract
import com.draneria.doctor.home.patient.presenter.AddDrugsListPresenter
import com.draneria.doctor.home.patient.view.fragment.PatientDrugListFragment
import com.draneria.doctor.home.view.adapter.ConsultationVPAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils

/**
 * 添加药品
 */
class AddDrugsListActivity :
        BaseMVPActivity<AddDrugsListPresenter, ActivityAddDrugsListBinding>(), AddDrugsListContract.View {

    @JvmField
    var patientId = ""

    @JvmField
    var drugIds = arrayListOf<String>()

    private val titles = mutableListOf("推荐药品", "常用药品")

    /**
     * Created on first access, which happens in initViewPager after injection. The first fragment
     * uses its default first argument and the second passes 2. Both share the same drugIds list.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>(
                PatientDrugListFragment(patientId = patientId, drugIds = drugIds),
                PatientDrugListFragment(2, patientId = patientId, drugIds = drugIds)
        )
    }

    private val adapter by lazy {
        ConsultationVPAdapter(this, fragments)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initViewPager, because the lazy fragments capture patientId and drugIds
        // when they are created.
        ARouter.getInstance().inject(this)
        //设置占位栏高度（状态栏高度）
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        initViewPager()
    }

    override fun obtainData() {

        // On the keyboard's search action, the typed text goes to the visible page with 1 as the
        // second argument, and true consumes the action. Any other action returns false so default
        // handling goes on.
        binding.editSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (fragments[binding.vpContent.currentItem] as? PatientDrugListFragment)?.loadData(v.text.toString(), 1)
                true
            } else {
                false
            }
        }

        // Empties the box and reloads the visible page with an empty query.
        binding.tvCancel.setOnClickListener {
            binding.editSearch.setText("")
            (fragments[binding.vpContent.currentItem] as? PatientDrugListFragment)?.loadData("", 1)
        }

        binding.ivbBack.setOnClickListener { finish() }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        binding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpContent.adapter = adapter
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    // On page 0 the edge is a tenth of the screen width, for example 108 px on a
                    // 1080 px wide screen. Every other page sets it to 0.
                    getSwipeBackLayout()?.edgeSize = (ScreenUtils.getScreenWidth() / 10)
                } else {
                    getSwipeBackLayout()?.edgeSize = 0
                }
            }
        })
        // Labels are a copy of titles and line up with fragments by index.
        binding.tlTitle.setViewPager2(binding.vpContent, ArrayList(titles))
    }

    override fun titleLayoutView(): View? {
        return null
    }

}
