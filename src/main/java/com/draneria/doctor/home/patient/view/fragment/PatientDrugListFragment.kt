/*
 * Shows a paged, searchable list of drugs and passes the one the user picks on to the dose screen.
 * obtainData sets up the adapter and asks for the first page. loadData stores the page and keyword
 * in fields, so onLoadMore and onRefresh can reuse them. The presenter reports back through
 * success, which adds to the list or replaces it depending on the page. Tapping an item's button
 * checks the passed-in drug ids and, if the drug is not there yet, opens DoseActivity; an OK
 * result from that screen is passed to the host activity, which is then finished.
 */
package com.draneria.doctor.home.patient.view.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.FragmentPatientDrugListBinding
import com.draneria.doctor.home.entity.DrugListEntity
import com.draneria.doctor.home.patient.contract.PatientDrugListContract
import com.draneria.doctor.home.patient.presenter.PatientDrugListPresenter
import com.draneria.doctor.home.patient.view.activity.adapter.PatientDrugAdapter
import com.draneria.doctor.home.view.activity.DoseActivity
import com.draneria.mvp.BaseMVPListFragment
import com.draneria.utils.show

/**
 * 说明：选择常用药-所有药品/选择处方--所有药品
 */
class PatientDrugListFragment(
    type: Int = 1,
    patientId: String = "",
    drugIds: ArrayList<String>? = null
) :
    BaseMVPListFragment<PatientDrugListPresenter, FragmentPatientDrugListBinding>(),
    PatientDrugListContract.View {

    /**
     * drugIds may be null; then no item counts as already chosen, because the contains checks
     * below only block when they return true.
     */
    init { arguments = bundleOf("type" to type, "patientId" to patientId, "drugIds" to drugIds) }

    /** All three are read from the arguments, which the system hands back to a fragment that it recreates. */
    private val type get() = requireArguments().getInt("type")
    private val patientId get() = requireArguments().getString("patientId").orEmpty()
    private val drugIds get() = requireArguments().getStringArrayList("drugIds")
    /**
     * Starts at 1. onRefresh sets it back to 1, and onLoadMore raises it before each request.
     */
    private var page = 1 //当前页码

    /**
     * The last search term, kept so that a load-more asks for the next page of the same search.
     */
    private var keyword = ""

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment starts.
     */
    private val drugLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        //剂量页返回的关闭当前界面
        if (result.resultCode == Activity.RESULT_OK) { // 成功
            // The dose screen's result intent is passed on unchanged, so whoever opened the host
            // activity receives it.
            hostActivity.setResult(Activity.RESULT_OK, result.data)
            hostActivity.finish()
        }
    }

    private val adapter: PatientDrugAdapter by lazy { PatientDrugAdapter() }

    override fun obtainData() {
        initAdapter()
        loadData("")
    }

    private fun initAdapter() {
        // The child click listener fires only for view ids added here.
        adapter.addChildClickViewIds(R.id.itemBtn)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val entity = adapter.getItem(position)

            when (view.id) {
                R.id.itemBtn -> {
                    // Type 1 checks the chosen list against the item's id, and other types check
                    // its skuId; both branches then open the same dose screen with the whole
                    // entity.
                    if (type == 1) {
                        if (drugIds?.contains(entity.id) == true) {
                            show("已选择过该药品，不可重复选择")
                        } else {
                            drugLaunch.launch(
                                activity.intent(
                                    DoseActivity::class.java
                                ) {
                                    putExtra("drugListEntity", entity)
                                }
                            )
                        }
                    } else {
                        if (drugIds?.contains(entity.skuId) == true) {
                            show("已选择过该药品，不可重复选择")
                        } else {
                            drugLaunch.launch(
                                activity.intent(
                                    DoseActivity::class.java
                                ) {
                                    putExtra("drugListEntity", entity)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取药品列表
     */
    fun loadData(keyword: String, page: Int = -1) {
        // A page of -1 keeps the current page. For example, loadData("x") while on page 3 asks for
        // page 3 with "x", so a caller starting a new search should pass page = 1.
        if (page != -1) {
            this.page = page
        }
        this.keyword = keyword
        // Page size is fixed at 10, and the same type and patientId go with every request.
        presenter.getDrugList(type, 10, this.page, keyword, patientId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //下一页
        page++
        loadData(keyword)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        keyword = ""
        page = 1
        loadData(keyword)
    }

    override fun success(list: List<DrugListEntity>) {
        rootRefresh.finish(list, adapter)
        // After onLoadMore, page is 2 or more, so the new rows are appended; on page 1 they
        // replace the list.
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }
}
