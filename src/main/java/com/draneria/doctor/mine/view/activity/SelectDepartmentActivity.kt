/*
 * Shows a two-column department picker and returns the chosen department to the caller. obtainData
 * asks the presenter for the departments of the injected hospitalId. leftSuccess fills the left
 * list and then requests the right list for index 0, and rightSuccess fills the right list.
 * Tapping a left row checks only that row and reloads the right list. Tapping a right row returns
 * that entity plus a path string of both ids, then closes the screen.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.DepartmentEntity
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SelectDepartmentContract
import com.draneria.doctor.mine.databinding.ActivitySelectDepartmentBinding
import com.draneria.doctor.mine.presenter.SelectDepartmentPresenter
import com.draneria.doctor.mine.view.adapter.AddDepartmentAdapter
import com.draneria.mvp.BaseMVPActivity

import me.jessyan.autosize.AutoSize

class SelectDepartmentActivity :
    BaseMVPActivity<SelectDepartmentPresenter, ActivitySelectDepartmentBinding>(),
    SelectDepartmentContract.View {

    /**
     * Stays an empty string when the intent carries no "hospitalId" extra; the generated injector
     * writes this field directly.
     */
    @JvmField
    var hospitalId = ""

    private val leftAdapter: AddDepartmentAdapter by lazy { AddDepartmentAdapter(true) }
    private val rightAdapter: AddDepartmentAdapter by lazy { AddDepartmentAdapter() }

    /**
     * Index of the most recently tapped left row, read when the path is built. It starts at 0 to
     * match loadRightData(0) in leftSuccess.
     */
    private var leftPosition = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Copies the "hospitalId" extra into hospitalId, which loadLeftData then passes to the
        // presenter.
        ARouter.getInstance().inject(this)
        setTitleName("选择科室")
        initAdapter()
    }


    override fun obtainData() {
        loadLeftData()
    }

    private fun initAdapter() {

        binding.rootRefresh.setEnableLoadMore(false)
        binding.rootRefresh.setEnableRefresh(false)
        //left
        leftAdapter.setOnItemClickListener { adapter, _, position ->
            leftPosition = position
            val list = ArrayList<DepartmentEntity>()
            adapter.data.forEach {
                if (it is DepartmentEntity){
                    list.add(it)
                }
            }

            val entity = adapter.getItem(position) as DepartmentEntity

            // Tapping the row that is already checked does nothing, so the right list is not
            // reloaded.
            if(entity.isChecked){
                return@setOnItemClickListener
            }

            // The tapped row was unchecked, so this sets it true and clears every other row,
            // leaving a single checked row.
            list.forEach {
                if (entity.id == it.id){
                    entity.isChecked = !entity.isChecked
                }else{
                    it.isChecked = false
                }
            }
            adapter.notifyDataSetChanged()
            loadRightData(position)
        }

        binding.rvLeft.adapter = leftAdapter

        //right
        rightAdapter.setOnItemClickListener() { adapter, view, i ->
            setResult(Activity.RESULT_OK, intent {
                val entity = adapter.getItem(i) as DepartmentEntity
                // For example, left id "3" and right id "12" give { "id1": "3", "id2": "12"} once
                // trimIndent strips the indentation and the blank edge lines.
                val path = """
                    { "id1": "${(leftAdapter.data[leftPosition] as DepartmentEntity).id}", "id2": "${entity.id}"}
                """.trimIndent()
                putExtra("entity", adapter.getItem(i) as DepartmentEntity)
                putExtra("path", path)
            })
            finish()
        }

        rightAdapter.setEmptyView(layoutInflater.inflate(R.layout.global_empty_layout, binding.rvRight, false))
        binding.rvRight.adapter = rightAdapter
    }

    private fun loadLeftData(){
        presenter.getDeptList(hospitalId)
    }

    private fun loadRightData(position: Int) {
        presenter.getDeptList(position)

    }

    override fun onResume() {
        super.onResume()

        AutoSize.autoConvertDensityOfGlobal(this)
    }

    override fun leftSuccess(list: List<DepartmentEntity>) {
        leftAdapter.setList(list)
        loadRightData(0)
    }

    override fun rightSuccess(list: List<DepartmentEntity>) {
        rightAdapter.setList(list)
    }
}
