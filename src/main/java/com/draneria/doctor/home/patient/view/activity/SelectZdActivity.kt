/*
 * Lets the user pick diagnoses grouped by disease category and hands all choices back to the
 * caller as JSON. The incoming "select" extra seeds selectMap; search marks the listed categories
 * that already have an entry; each detail-screen result replaces that category's list; confirm
 * serializes the whole map as the "select" result. position remembers the tapped row, so the
 * result callback knows which item to update.
 */
package com.draneria.doctor.home.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivitySelectJbBinding
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.patient.view.activity.adapter.SelectJbAdapter
import com.draneria.doctor.home.view.activity.SelectJbDetailActivity
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import io.reactivex.rxjava3.disposables.Disposable

@Route(path = "/patient/select/ZD")
class SelectZdActivity : BaseMVPListActivity<NullObjectPresenter, ActivitySelectJbBinding>() {

    @Autowired
    @JvmField
    var select: String = "" //JSON：{"疾病id":[{code: "", name: ""},{}],"":[]}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Injection must come before parsing, otherwise select still holds its default and nothing
        // is restored; the ?.let skips restoring when parsing yields null.
        ARouter.getInstance().inject(this)
        val jsonObject = JSONObject.parseObject(select)
        jsonObject?.let { parsed ->
            val json = parsed.toMutableMap()
            selectMap.clear()
            // Each value goes through a JSON string so the untyped array becomes an
            // IdAndNameEntity list, e.g. {"7":[{"code":"a","name":"b"}]} maps key "7" to a
            // one-element list.
            selectMap.putAll(json.entries.associate { it.key to JSONArray.parseArray(JSONObject.toJSONString(it.value), IdAndNameEntity::class.java).toMutableList() })
        }
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        initAdapter()

    }

    override fun obtainData() {
        binding.ivbBack.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener {
            setResult(Activity.RESULT_OK, intent {
                putExtra("select", JSONObject.toJSONString(selectMap))
            })
            finish()
        }
        binding.editSearch.setOnEditorActionListener { v, i, _ ->
            if (i == 3) {
                search(v.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // An empty name requests the unfiltered category list when the screen opens.
        search("")
    }

    override fun titleLayoutView(): View? = null

    override fun initListLayout(): View = binding.root

    private val adapter: SelectJbAdapter by lazy {
        SelectJbAdapter()
    }

    /**
     * Row of the last tapped item, read back by selectLaunch's callback when the detail screen
     * returns.
     */
    private var position = 0

    val selectMap = mutableMapOf<String, List<IdAndNameEntity>>()

    private fun initAdapter() {
        adapter.isSelect = true
        // The whole list comes from a single search call, which is why onRefresh and onLoadMore do
        // nothing.
        rootRefresh.setEnableRefresh(false)
        rootRefresh.setEnableLoadMore(false)
        adapter.addChildClickViewIds(R.id.itemFlCb)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.itemFlCb) {
                select(position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            select(position)
        }
    }

    private fun select(position: Int) {
        this.position = position
        val item = adapter.getItem(position)
        selectLaunch.launch(intent(SelectJbDetailActivity::class.java) {
            putExtra("jbId", item.id)
            // Earlier codes are passed only when the category already has a non-empty selection,
            // joined by pipes, so codes "a" and "b" become "a|b".
            if (selectMap[item.id]?.isNotEmpty() == true) {
                val id = selectMap[item.id]?.map { it.code }?.joinToString("|")
                putExtra("ids", id)
            }
        })
    }

    private val selectLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // A missing "select" list leaves everything unchanged. An empty list clears the
                // checkmark, but an empty entry is still stored, so the key stays in selectMap.
                val data = it.data?.getParcelableArrayListExtra<IdAndNameEntity>("select") ?: return@registerForActivityResult
                val dataItem = adapter.getItem(position)
                dataItem.isSelect = data.size > 0
                adapter.notifyItemChanged(position)
                selectMap[dataItem.id ?: ""] = data
            }
        }
    }

    private fun search(name: String?) {
        RetrofitUtils.instance.get("/hospital/doctor/db/disease/listCate", mapOf("name" to name),
            object : BaseResponse<IdAndNameEntity>(IdAndNameEntity::class.java) {

            override fun onStartNetwork(disposable: Disposable) {}

            override fun onFinishNetwork() {}

            override fun onSuccess(entity: IdAndNameEntity) {}

            override fun onSuccess(entity: List<IdAndNameEntity>) {
                entity.forEach { i ->
                    if (selectMap.keys.contains(i.id)) {
                        i.isSelect = true
                    }
                }
                adapter.setList(entity)
            }

            override fun onFailure(message: String) {
                show(message)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }
}
