/*
 * Loads a doctor's groups and patient ids for a group picker and pushes the results to the view.
 * patientAllList stores the total patient count in patientAll, and getGroupList and selectAll read
 * it. If they run before patientAllList succeeds, they see 0. selectAlone keeps at most one group
 * selected, then either fetches that group's member ids through getPatient or reports an empty id
 * list. Subscriptions that getGroupList and getPatient register go into compositeDisposable, which
 * detachView clears.
 */
package com.draneria.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.patient.contract.GroupSelectContract
import com.draneria.doctor.patient.entity.GroupListEntity
import com.draneria.doctor.patient.entity.GroupPatientEntity
import com.draneria.doctor.patient.model.GroupSelectModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

class GroupSelectPresenter : BaseMVPPresenter<GroupSelectContract.View, GroupSelectContract.Model>() {

    /**
     * Holds the size of the last successful patientAllList result and stays 0 until then.
     */
    private var patientAll: Int = 0
    /**
     * getGroupList and getPatient add their subscriptions here, so detachView can cancel requests
     * that are still running.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupSelectContract.Model {
        return GroupSelectModel()
    }

    //获取全部患者的ID列表
    fun patientAllList() {
        RetrofitUtils.getInstance()
            .get(
                "/hospital/doctor/group/getGroupPatientIdList",
                object : BaseResponse<GroupPatientEntity>(
                    GroupPatientEntity::class.java,
                    view,
                    compositeDisposable
                ) {
                    override fun onSuccess(entity: GroupPatientEntity) {

                    }

                    // Only the list overload does work here. A null id becomes an empty string
                    // instead of being dropped, so the id list always has patientAll entries.
                    override fun onSuccess(entity: MutableList<GroupPatientEntity>) {
                        patientAll = entity.size
                        view.patientAllSuccess(entity.map { it.id ?: "" }.toMutableList())
                    }

                    override fun onFailure(message: String) {

                    }

                    override fun onStartNetwork(disposable: Disposable) {

                    }

                    override fun onFinishNetwork() {
                    }

                }) {}
    }

    /**
     * 获取分组列表
     */
    fun getGroupList() {
        RetrofitUtils.getInstance()
            .get(
                "/hospital/doctor/group/getDoctorGroupList",
                object : BaseResponse<GroupListEntity>(GroupListEntity::class.java) {
                    // patientAll is read when this callback runs, not when the request starts.
                    override fun onSuccess(entity: MutableList<GroupListEntity>) {
                        view.success(entity, patientAll)
                    }

                    override fun onSuccess(entity: GroupListEntity) {

                    }

                    override fun onFailure(message: String) {
                        view.onFailed(message)
                    }

                    override fun onStartNetwork(disposable: Disposable) {
                        view.beforeNetwork()
                        // Registering the subscription lets detachView cancel this request.
                        compositeDisposable.add(disposable)
                    }

                    override fun onFinishNetwork() {
                        view.afterNetwork()
                    }

                }) {
                put("peopleFlag", 1)
            }
    }

    /**
     * 获取该分组下成员
     */
    private fun getPatient(groupId: String? = null, count: Int? = null) {
        // Reads the raw ResponseBody and parses it by hand instead of going through BaseResponse.
        RetrofitUtils.getInstance()
            .get(
                "/hospital/doctor/group/getGroupPatientList",
                object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {
                        view.beforeNetwork()
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: ResponseBody) {
                        // The TypeToken carries the full generic type, so the list items are built
                        // as GroupPatientEntity.
                        val entity: BaseListEntity<GroupPatientEntity> = JSONObject.parseObject(
                            t.string(),
                            object : TypeToken<BaseListEntity<GroupPatientEntity>>() {}.type
                        )
                        // If the code is not 200 or the list is null, no member callback fires.
                        // onComplete still calls afterNetwork.
                        if (entity.code == 200) {
                            entity.data?.list?.apply {
                                view.patientSuccess(
                                    groupId ?: "",
                                    this.map { it.id ?: "" }.toCollection(mutableListOf())
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // In RxJava, onComplete does not follow onError, so afterNetwork is not
                        // called on this path.
                        view.onFailed("加载失败")
                    }

                    override fun onComplete() {
                        view.afterNetwork()
                    }
                }
            ) {
                // Asks for every member of the group in one page.
                put("limit", count ?: 10)
                // When groupId is left at its default, null is passed to put as it stands.
                put("groupId", groupId)
            }
    }

    //全部人群
    fun selectAll(isSelect: Boolean) {
        // For example, with patientAll at 35, selecting gives 35 and deselecting gives 0.
        view.selectAll(if (isSelect) patientAll else 0)
    }

    /**
     * Works as a single-choice toggle. The element whose id matches flips its isSelect, and every
     * other element is cleared. For example, if B is selected, tapping B leaves nothing selected,
     * and tapping C selects only C.
     */
    fun selectAlone(groupListEntity: GroupListEntity, list: MutableList<GroupListEntity>) {
        for (temp: GroupListEntity in list) {
            if (groupListEntity.id == temp.id) {
                groupListEntity.isSelect = groupListEntity.isSelect
                temp.isSelect = !temp.isSelect
            } else {
                temp.isSelect = false
            }
        }
        view.selectAlone(list)
        // This reads groupListEntity itself, so it sees the toggled value only when that object is
        // the matching element of list.
        if (groupListEntity.isSelect) {
            // propleCount is passed as the page size, so the whole group loads in one request.
            getPatient(groupListEntity.id, groupListEntity.propleCount)
        } else {
            // Reporting an empty list for the group id lets the view clear that group's members
            // without a request.
            view.patientSuccess(groupListEntity.id ?: "", mutableListOf())
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // After clear, the cancelled requests make no further view callbacks. The container itself
        // stays usable.
        compositeDisposable.clear()
    }
}
