/*
 * Backs an activity's ViewPager2 with fragments the caller builds beforehand. The order of the
 * list must match that of any tab titles bound to the same pager.
 */
package com.draneria.doctor.home.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @Description 页面切换适配器：第 i 页即 fragments[i]，页数随列表变化
 */
class ConsultationVPAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
