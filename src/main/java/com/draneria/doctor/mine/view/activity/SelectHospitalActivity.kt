/*
 * Shows a paged, searchable list of hospitals, optionally limited to a province and city passed
 * in, and returns the tapped hospital to the caller. Injection in initView fills the two area
 * fields before the area label and the first query use them. Every request goes through loadData,
 * which sends the area codes, the search text and the shared page counter to the presenter.
 * success then either replaces or extends the list, depending on that counter.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lannevan.home_export.entity.ProvinceEntity
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SelectHospitalContract
import com.draneria.doctor.mine.databinding.ActivitySelectHospitalBinding
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.doctor.mine.presenter.SelectHospitalPresenter
import com.draneria.doctor.mine.view.adapter.SelectHospitalAdapter
import com.draneria.mvp.BaseMVPListActivity

class SelectHospitalActivity : BaseMVPListActivity<SelectHospitalPresenter, ActivitySelectHospitalBinding>(),
    SelectHospitalContract.View {
    /**
     * Page counter starting at 1, shared by search, refresh and load-more. success reads it to
     * decide between replacing and appending.
     */
    private var page = 1
    private val pageSize = 20

    @JvmField
    var provinceEntity: ProvinceEntity? = null

    @JvmField
    var cityEntity: ProvinceEntity? = null
    private val adapter: SelectHospitalAdapter by lazy { SelectHospitalAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_select_area))
        // With no province a fixed all-regions label is shown. A province alone shows its name,
        // and both show "province > city".
        binding.tvArea.text = if (provinceEntity == null) "全部地区"
        else if (cityEntity == null) provinceEntity!!.name.toString()
        else "${provinceEntity!!.name} > ${cityEntity!!.name}"
        initAdapter()
    }

    override fun obtainData() {
        binding.tvSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search restarts at page 1, so its results replace the list instead of
                // being appended.
                page = 1
                loadData()
                return@setOnEditorActionListener true
            } else {
                // Any other editor action hides the keyboard and returns false, which leaves the
                // action to default handling.
                KeyboardUtils.hideSoftInput(activity)
                return@setOnEditorActionListener false
            }
        }
        loadData()
    }

    private fun initAdapter() {
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            setResult(RESULT_OK, intent {
                val item = adapter.getItem(position) as IdAndNameEntity
                // The tapped entity goes back to the caller under the "entity" extra.
                putExtra("entity", item)
            })
            finish()
        }
    }

    private fun loadData() {
        // An unset province or city is sent as a null code, and the search text is sent even when
        // empty.
        presenter.getHospitalList(
            provinceEntity?.code,
            cityEntity?.code,
            null,
            binding.tvSearch.text.toString(),
            pageSize,
            page
        )
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter advances before loading, so the following success call sees page > 1 and
        // appends.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1;
        loadData()
    }

    override fun success(list: MutableList<IdAndNameEntity>) {
        rootRefresh.finish(list, adapter)
        // Example: after one load-more, page is 2 and the new items are appended. After a search
        // or refresh, page is 1 and they replace the list.
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }
}
