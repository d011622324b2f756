/*
 * Drives the two-column department picker. One request by hospital id fetches the whole department
 * tree, and its top level goes to the left list. Each later tap on the left reads that item's
 * children from the cached tree, with no further request. The raw tree is kept as fastjson objects
 * so children can be looked up by position. Pending requests are cancelled when the view detaches.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.DepartmentEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.Api
import com.draneria.doctor.mine.contract.SelectDepartmentContract
import com.draneria.doctor.mine.model.SelectDepartmentModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SelectDepartmentPresenter : BaseMVPPresenter<SelectDepartmentContract.View, SelectDepartmentContract.Model>() {

    /**
     * Holds the requests started here so that detachView can dispose of them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The hospital's department tree as last answered: the top level fills the left list and the
     * "children" of the tapped one the right list.
     */
    private var tree = JSONArray()

    override fun createModel(): SelectDepartmentContract.Model {
        return SelectDepartmentModel()
    }

    /**
     * This must run before getDeptList(position), which only reads what this call stores.
     */
    fun getDeptList(hospitalId: String) {
        RetrofitUtils.getInstance().get(Api.deptList, mapOf("hospitalId" to hospitalId),
            object : BaseResponse<DepartmentEntity>(DepartmentEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(json: String) {
                    // The data array is saved before the base class handles the same text; if the
                    // array is missing, the previous tree stays.
                    JSON.parseObject(json)?.getJSONArray(HttpManager.dataKey)?.let { tree = it }
                    super.onSuccess(json)
                }

                override fun onSuccess(entity: List<DepartmentEntity>) {
                    view.leftSuccess(entity)
                }

                override fun onSuccess(entity: DepartmentEntity) {}

                override fun onFailure(message: String) {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onFinishNetwork() {}
            })
    }

    /**
     * The sub-departments of the left list's item at [position], from the tree already loaded.
     */
    fun getDeptList(position: Int) {
        // A position past the end, or an item without "children", gives an empty right list; for
        // example, position 4 in a three-item tree.
        val children = (tree.getOrNull(position) as? JSONObject)?.getJSONArray("children") ?: JSONArray()
        view.rightSuccess(JSON.parseArray(children.toJSONString(), DepartmentEntity::class.java))
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
