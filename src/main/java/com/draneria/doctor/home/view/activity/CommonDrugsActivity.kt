/*
 * Shows a paged list of common drugs with keyword search, adding through a separate picker
 * activity and deletion after a confirmation dialog. Two pieces of state drive every request: page
 * and keyword. Each fresh load sets page to 1 and calls loadData, which records the keyword for
 * later load-more calls. The presenter's callbacks then return here. success() fills the adapter,
 * and addSuccess or deleteSuccess start another page-1 load.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.CommonDrugsContract
import com.draneria.doctor.home.databinding.ActivityCommonDrugsBinding
import com.draneria.doctor.home.entity.DrugCommonEntity
import com.draneria.doctor.home.presenter.CommonDrugsPresenter
import com.draneria.doctor.home.view.adapter.CommonDrugsAdapter
import com.draneria.mvp.BaseMVPListActivity

/**
 * 常用药
 *
 */
class CommonDrugsActivity :
  BaseMVPListActivity<CommonDrugsPresenter, ActivityCommonDrugsBinding>(),
  CommonDrugsContract.View {

  /**
   * Page size sent with every list request.
   */
  private val limit = 10
  /**
   * A 1-based page number. success() reads it to choose between replacing and appending rows, so
   * it must be set before each loadData call.
   */
  private var page = 1

  /**
   * The keyword page 1 was loaded with, so that load-more pages the list that is shown.
   */
  private var keyword: String? = null
  /**
   * Handles the result of AddCommonDrugsActivity. Only RESULT_OK with a non-null skuId extra adds
   * a drug; a cancel or a missing extra does nothing. After an add, addSuccess reloads page 1.
   */
  private val drugLaunch = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) {
    if (it.resultCode == RESULT_OK) {
      val skuId = it.data?.getStringExtra("skuId") ?: return@registerForActivityResult
      presenter.addDrug(skuId)
    }
  }
  private val adapter by lazy {
    CommonDrugsAdapter()
  }
  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    ImmersionBar.setStatusBarView(this, binding.viewPadding)
    initAdapter()
  }

  override fun obtainData() {
    binding.ivbBack.setOnClickListener(onClickListener)
    binding.btnAddTemplate.setOnClickListener(onClickListener)

    // The keyboard search key only searches when the box has text. Any other action, or empty
    // text, hides the keyboard and returns false so default handling still runs.
    binding.editSearch.setOnEditorActionListener { v, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.isNotEmpty()) {
        page = 1
        loadData(v.text.toString())
        binding.ivEditClose.visibility = View.VISIBLE
        return@setOnEditorActionListener true
      }
      KeyboardUtils.hideSoftInput(activity)
      return@setOnEditorActionListener false
    }
    binding.tvSearch.setOnClickListener(onClickListener)
    binding.ivEditClose.setOnClickListener(onClickListener)
  }


  private val onClickListener = View.OnClickListener {
    when (it) {
      binding.ivbBack -> finish()
      binding.btnAddTemplate -> {
        drugLaunch.launch(intent(this, AddCommonDrugsActivity::class.java))
      }
      // Clearing the box reloads page 1 without a keyword, which also clears the stored keyword.
      binding.ivEditClose -> {
        binding.editSearch.setText("")
        page = 1
        loadData()
        binding.ivEditClose.visibility = View.GONE
      }
      // Unlike the keyboard path, the search button submits whatever the box holds, even when it
      // is empty.
      binding.tvSearch -> {
        page = 1
        loadData(binding.editSearch.text.toString())
        binding.ivEditClose.visibility = View.VISIBLE
      }
    }
  }


  private fun initAdapter() {
    adapter.addChildClickViewIds(R.id.itemBtnDelete)
    // Deletion needs confirmation. Only the positive button sends the row's id to delete(), and a
    // later deleteSuccess reloads page 1.
    adapter.setOnItemChildClickListener { adapter, view, position ->
      when (view.id) {
        R.id.itemBtnDelete -> {
          val entity = adapter.getItem(position) as DrugCommonEntity
          MaterialDialog(activity).show {
            title(text = "删除")
            message(text = "删除后不可恢复，确定要删除该数据？")
            positiveButton(text = "确认") {
              delete(entity.id.toString())
              it.dismiss()
            }
            negativeButton(text = "取消") {
              it.dismiss()
            }
          }
        }
      }
    }

    adapter.setOnItemClickListener { adapter, view, position ->
      val entity = adapter.getItem(position) as DrugCommonEntity
    }

    recyclerView.adapter = adapter
    // The first load requests page 1 with no keyword.
    loadData()
  }

  override fun initListLayout(): View {
    return binding.root
  }

  override fun titleLayoutView(): View? {
    return null
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    page = 1
    loadData()
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    // The page is advanced before the request, so success() sees page > 1 and appends. Load-more
    // passes page 1's keyword, so it pages the same list that is shown.
    page++
    loadData(keyword)
  }

  /**
   * Only page-1 calls overwrite the stored keyword, and an omitted argument stores null. For
   * example, a pull-to-refresh after searching resets the list to unfiltered, and the load-more
   * pages that follow stay unfiltered.
   */
  private fun loadData(keyword: String? = null) {
    if (page == 1) this.keyword = keyword
    presenter.drugList(limit, page, keyword)
  }

  internal fun delete(templateId: String) {
    presenter.deleteDrug(templateId)
  }

  /**
   * The base finish helper gets the refresh layout, the list and the adapter before the rows are
   * applied. With page > 1 the rows are appended, so page 2 adds up to 10 rows after page 1's. On
   * page 1 the whole list is replaced.
   */
  override fun success(list: List<DrugCommonEntity>) {
    finish(rootRefresh, list, adapter)
    if (page > 1) {
      adapter.addData(list)
    } else {
      adapter.setList(list)
    }
  }

  override fun addSuccess() {
    page = 1
    loadData()
  }

  override fun deleteSuccess() {
    page = 1
    loadData()
  }

  override fun changeSuccess() {
    loadData()
  }
}
