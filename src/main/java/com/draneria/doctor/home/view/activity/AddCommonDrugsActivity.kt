/*
 * Shows a two-pane drug picker: categories from the presenter fill the left list, and the entries
 * for the selected category fill the right list. The launch order is initView building both
 * adapters, then obtainData asking the presenter for categories. leftSuccess then requests the
 * entries for the first category. Tapping a right-hand entry opens AddDrugListActivity with that
 * entry's id and the selected left category's id. An OK result from it is passed straight back to
 * this screen's caller before this screen finishes.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.AddCommonDrugsContract
import com.draneria.doctor.home.databinding.ActivityAddCommonDrugsBinding
import com.draneria.doctor.home.entity.DrugTypeEntity
import com.draneria.doctor.home.presenter.AddCommonDrugsPresenter
import com.draneria.doctor.home.view.adapter.AddCommonLeftAdapter
import com.draneria.doctor.home.view.adapter.AddCommonRightAdapter
import com.draneria.mvp.BaseMVPActivity
import me.jessyan.autosize.AutoSize

class AddCommonDrugsActivity : BaseMVPActivity<AddCommonDrugsPresenter, ActivityAddCommonDrugsBinding>(),
    AddCommonDrugsContract.View,
    OnRefreshListener {

    /**
     * Index of the last tapped left category; it starts at 0, so the right-hand click handler
     * reads the first category before any tap.
     */
    internal var leftPosition = 0

    /**
     * Forwards only an OK result and its data to this activity's caller and closes; any other
     * result code leaves this screen open.
     */
    private val drugLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    internal val leftAdapter by lazy { AddCommonLeftAdapter() }
    private val rightAdapter by lazy { AddCommonRightAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_add_common_drug))
        initAdapter()
    }

    override fun obtainData() {
        loadLeftData()
        binding.run {
            editSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initAdapter() {
        binding.apply {
            rootRefresh.run {
                setEnableLoadMore(false)
                setEnableRefresh(false)
            }
            leftAdapter.run {
                // Only the tapped item ends up checked. An already checked item returns early, so
                // the toggle below always turns it on; for example, tapping index 2 leaves only
                // index 2 checked.
                setOnItemClickListener { adapter, _, position ->
                    leftPosition = position
                    val list = adapter.data.filterIsInstance<DrugTypeEntity>()
                    val item = adapter.getItem(leftPosition) as DrugTypeEntity
                    if (item.isChecked == true) return@setOnItemClickListener
                    // Check the clicked category and uncheck all others
                    for (i in list) {
                        if (item.id == i.id) {
                            item.isChecked = !(item.isChecked ?: false)
                        } else {
                            i.isChecked = false
                        }
                    }
                    // Entries for the newly checked category are requested before the list redraws
                    // with the changed checks.
                    loadRightData(item.id ?: "")
                    adapter.notifyDataSetChanged()
                }
            }
            rvLeft.adapter = leftAdapter

            rightAdapter.run {
                setOnItemClickListener { adapter, _, position ->
                    val item = adapter.getItem(position) as DrugTypeEntity
                    drugLaunch.launch(intent(AddDrugListActivity::class.java) {
                        putExtra("classId", item.id)
                        // Uses leftPosition, so the category id sent is the last tapped one, or
                        // the one at index 0 if none was tapped.
                        putExtra("deptId", (leftAdapter.data[leftPosition] as DrugTypeEntity).id)
                    })
                }
                setEmptyView(layoutInflater.inflate(R.layout.global_empty_layout, rvRight, false))
            }
            rvRight.adapter = rightAdapter
        }
    }

    private fun loadLeftData() {
        presenter.getDrugList()
    }

    private fun loadRightData(typeId: String) {
        presenter.getDrugDetail(typeId)
    }

    override fun onResume() {
        super.onResume()
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    /**
     * Replaces the category list and, when it has entries, loads the right pane for the first one;
     * an empty list leaves the right pane as it was.
     */
    override fun leftSuccess(list: List<DrugTypeEntity>) {
        leftAdapter.setList(list)
        if (list.isNotEmpty()) {
            val typeEntity = list[0]
            loadRightData(typeEntity.id ?: "")
        }
    }

    override fun rightSuccess(list: List<DrugTypeEntity>) {
        rightAdapter.setList(list)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

}
