/*
 * Two-pane area picker: provinces from AreaService on the left, and the cities of the chosen
 * province on the right. Choosing a city or tapping search opens SelectHospitalActivity through a
 * result launcher. An OK result is passed on to this screen's caller and the screen closes.
 * areaService is injected in initView before initAdapter starts loading, and while it is null no
 * request is made.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lannevan.home_export.entity.ProvinceEntity
import com.lannevan.home_export.service.AreaService
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SelectAreaContract
import com.draneria.doctor.mine.databinding.ActivitySelectAreaBinding
import com.draneria.doctor.mine.presenter.SelectAreaPresenter
import com.draneria.doctor.mine.view.adapter.AddCommonLeftAdapter
import com.draneria.doctor.mine.view.adapter.AddCommonRightAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import me.jessyan.autosize.AutoSize

/**
 * 选择地区
 */
class SelectAreaActivity : BaseMVPActivity<SelectAreaPresenter, ActivitySelectAreaBinding>(), SelectAreaContract.View, OnRefreshListener {

    /**
     * Kept as a plain public field so the ARouter injector can assign it directly.
     */
    @JvmField
    var areaService:AreaService? = null

    /**
     * Registered as a property initializer, so registration happens when the activity is
     * constructed. Results other than RESULT_OK leave this screen open.
     */
    private val areaLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(it.resultCode, it.data)
            finish()
        }
    }

    private val leftAdapter by lazy { AddCommonLeftAdapter() }

    private val rightAdapter by lazy { AddCommonRightAdapter() }

    /**
     * Row of the province last tapped; it starts at 0, the province whose cities load first, and
     * is sent along when a city is chosen.
     */
    private var leftPosition: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initAdapter, because initAdapter ends by calling loadLeftData, which
        // needs areaService.
        ARouter.getInstance().inject(this)
        titleName = getString(R.string.mine_select_area)
        initAdapter()
        binding.rootRefresh.setEnableRefresh(false)
        binding.rootRefresh.setEnableLoadMore(false)
    }

    override fun obtainData() {
        binding.tvSearch.setOnClickListener {
            // Opens the hospital screen with no area extras.
            intent(this, SelectHospitalActivity::class.java).run { areaLaunch.launch(this) }
        }
    }

    private fun initAdapter() {
        binding.rootRefresh.setOnRefreshListener(this)
        binding.rootRefresh.setEnableLoadMore(false)
        leftAdapter.setOnItemClickListener { adapter, _, position ->
            leftPosition = position
            val allEntityList = adapter.data.filterIsInstance<ProvinceEntity>()
            val leftSelectEntity = adapter.getItem(position) as ProvinceEntity
            // Tapping the province that is already checked changes nothing and does not reload
            // cities.
            if (leftSelectEntity.isChecked) return@setOnItemClickListener
            allEntityList.forEach {
                // Rows are matched by code; the tapped row turns checked and all others are
                // cleared, so only one province stays selected.
                if (leftSelectEntity.code == it.code) {
                    // 当前点击的item
                    leftSelectEntity.isChecked = !leftSelectEntity.isChecked
                } else {
                    it.isChecked = false
                }
            }
            adapter.notifyDataSetChanged()

            // A null code is sent as an empty string.
            loadRightData(leftSelectEntity.code ?: "")
        }
        binding.rvLeft.adapter = leftAdapter

        rightAdapter.setOnItemClickListener { adapter, _, position ->
            intent(this@SelectAreaActivity, SelectHospitalActivity::class.java) {
                // Sends the province at leftPosition together with the tapped city.
                putExtra("provinceEntity", leftAdapter.getItem(leftPosition))
                val provinceEntity = adapter.getItem(position) as ProvinceEntity
                putExtra("cityEntity", provinceEntity)
            }.run { areaLaunch.launch(this) }
        }
        binding.rvRight.adapter = rightAdapter

        loadLeftData()
    }

    private fun loadLeftData() {
        areaService?.getProvince(object : AreaService.AreaCallback {
            override fun success(list: List<ProvinceEntity>) {
                leftAdapter.setList(list)
                // An empty result clears the left pane and leaves the right pane unchanged.
                if (list.isEmpty()) return
                // The first province's cities are loaded automatically, matching leftPosition's
                // starting value of 0.
                list[0].code?.run {
                    loadRightData(this)
                }
                binding.rootRefresh.finishRefresh()
            }

            override fun error(error: String) {
                // On failure the message is shown and the refresh indicator is stopped.
                show(error)
                binding.rootRefresh.finishRefresh()
            }

        })
    }

    private fun loadRightData(code: String) {
        areaService?.getCity(code,object : AreaService.AreaCallback {
            override fun success(list: List<ProvinceEntity>) {
                // Replaces the city list. On error the previous cities stay on screen.
                rightAdapter.setList(list)
            }

            override fun error(error: String) {
                show(error)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the provinces, which also reloads the first province's cities.
        loadLeftData()
    }
}
