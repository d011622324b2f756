/*
 * Sends a doctor's profile, profile edits and real-name verification data to the server through
 * RetrofitUtils, and passes the results on to the contract view. Each public submit method first
 * checks its input field by field. At the first empty required field it shows a hint string and
 * returns without sending anything. Response callbacks parse the result and call view methods.
 * doctorInfo, editDoctorInfo and submitAuthInfo hand the shared compositeDisposable to
 * BaseResponse, saveUserInfo adds its disposable itself in onStartNetwork, and detachView clears
 * them all.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.UserInfoEditorEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.UserInfoContract
import com.draneria.doctor.mine.entity.DocInfoEntity
import com.draneria.doctor.mine.model.UserInfoModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class UserInfoPresenter : BaseMVPPresenter<UserInfoContract.View, UserInfoContract.Model>() {
    /**
     * Shared by all requests that register with it; detachView clears it so pending subscriptions
     * are disposed once the view goes away.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Supplies UserInfoModel as the contract model for the base presenter.
     */
    override fun createModel(): UserInfoContract.Model {
        return UserInfoModel()
    }

    /*
* 获取理案医生个人信息
* */
    fun doctorInfo() {
        // Fetches the current doctor's auth info; the meaning of the three positional arguments is
        // defined by RetrofitUtils.get.
        RetrofitUtils.getInstance().get(
            "/user/doctor/authInfo",
            false,
            true,
            null,
            object : BaseResponse<DocInfoEntity>(
                DocInfoEntity::class.java,
                view,
                compositeDisposable
            ) {
                // Only the single-entity success path reaches the view; the failure, start, finish
                // and list overrides here do nothing.
                override fun onSuccess(entity: DocInfoEntity) {
                    view.doctorInfoSuccess(entity)
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: List<DocInfoEntity>) {
                }
            })
    }

    /*
   * 修改理案医生个人信息
   * */
    fun editDoctorInfo(entity: DocInfoEntity?) {
        // A null entity skips validation entirely and the request is still sent, with its body
        // built from dataToMap(entity).
        if (entity != null) {
            if (!verifyInfo(entity)) return
        }
        RetrofitUtils.getInstance().post(
            "/user/doctor/editAuth",
            object :
                BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                // super.onSuccess runs first, then the raw JSON is parsed again into BaseEntity;
                // only code 200 calls editInfoSuccess, so any other code ends with no view
                // callback from this method.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val entityBase = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (entityBase.code == 200) {
                        view.editInfoSuccess()
                    }
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }
            }, jsonString = true, data = {
                putAll(dataToMap(entity))
            }
        )
    }
    /**
    实名认证
     */
    fun submitAuthInfo(entity: UserInfoEditorEntity) {
        // Validation stops at the first missing field, so the user sees one hint at a time and
        // nothing is posted until all of them pass.
        if (!verify(entity)) return
        RetrofitUtils.getInstance().post(
            "/hospital/fdd/auth/realNameAuth",
            object :
                BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                // On code 200 the server message is shown as a toast if present, and data goes to
                // view.success only if non-null; a 200 with null data shows the message but never
                // signals success.
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val entity = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (entity.code == 200) {
                        entity.message?.let { show(it) }
                        entity.data?.let { view.success(it) }
                    }
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }
            }, jsonString = true, data = {
                putAll(dataToMap(entity))
            }
        )
    }

    /**
     * 法大大签署服务
     */
    fun authRegister() {
        // Built without a view or the disposable container and with no data block; every callback
        // is empty, so the outcome of this call never reaches the view.
        RetrofitUtils.getInstance().post("/hospital/fdd/auth/register",
            object :
                BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onSuccess(entity: BaseEntity) {

                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }
            }, jsonString = true)
    }

    fun saveUserInfo(
        departmentId: String,
        deptPath: String,
        hospitalId: String,
        intro: String,
        name: String,
        specialty: String,
        titleId: String
    ) {
        // Checks run in order name, hospital, department, title, specialty; intro is never checked
        // and may be sent empty. Example: name "Li", hospitalId "" shows the hospital hint and
        // stops before the department is looked at.
        if (name.isEmpty()) {
            show(context.getString(R.string.mine_hint_name))
            return
        }
        if (hospitalId.isEmpty()) {
            show(context.getString(R.string.mine_hint_hospital))
            return
        }
        // Department needs both its id and its path; either one empty fails with the same
        // department hint.
        if (departmentId.isEmpty() || deptPath.isEmpty()) {
            show(context.getString(R.string.mine_hint_department))
            return
        }
        if (titleId.isEmpty()) {
            show(context.getString(R.string.mine_hint_position))
            return
        }
        if (specialty.isEmpty()) {
            show(context.getString(R.string.mine_hint_field))
            return
        }
        // Unlike the other requests, this one drives the loading state itself. The body carries
        // the seven arguments under matching keys.
        RetrofitUtils.getInstance().post("/hospital/doctor/doctorinfo/addDoctorInfo",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onSuccess(entity: BaseEntity) {
                    // view.success is called with an empty string because this endpoint's result
                    // carries nothing the view needs.
                    if (entity.code == 200) {
                        view.success("")
                    }
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }

                // Shows loading and registers the disposable so that detachView can cancel this
                // request.
                override fun onStartNetwork(disposable: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(disposable)
                }

                // Failure message goes straight to the view, and onFinishNetwork then ends the
                // loading state.
                override fun onFailure(message: String) {
                    view.onFailed(message)
                }

                override fun onFinishNetwork() {
                    view.afterNetwork()
                }
            }, jsonString = true, data = {
                put("departmentId", departmentId)
                put("deptPath", deptPath)
                put("hospitalId", hospitalId)
                put("intro", intro)
                put("name", name)
                put("specialty", specialty)
                put("titleId", titleId)
            }
        )
    }

    /**
     * Applies the same checks and hints as saveUserInfo, in the same order, but to a
     * DocInfoEntity, where the department is deptHosId plus deptHosPath. A null or empty value
     * fails. Returns true only when every field is filled.
     */
    private fun verifyInfo(entity: DocInfoEntity): Boolean {
        if (entity.name.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_name))
            return false
        }

        if (entity.hospitalId.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_hospital))
            return false
        }
        if (entity.deptHosId.isNullOrEmpty() || entity.deptHosPath.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_department))
            return false
        }
        if (entity.titleId.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_position))
            return false
        }

        if (entity.specialty.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_field))
            return false
        }
        return true
    }

    /**
     * Checks identity fields first (name, ID number, front and back card images, sex, nation,
     * education), then workplace fields (hospital, department id and path, title, specialty). The
     * first null or empty one shows its hint and returns false.
     */
    private fun verify(entity: UserInfoEditorEntity): Boolean {
        if (entity.name.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_name))
            return false
        }

        if (entity.idCard.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_id_card))
            return false
        }

        if (entity.identityPositive.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_card_front))
            return false
        }
        if (entity.identityBank.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_card_reverse))
            return false
        }
        if (entity.sex.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_sex))
            return false
        }
        if (entity.nation.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_nation))
            return false
        }
        if (entity.edu.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_education))
            return false
        }

        if (entity.hospitalId.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_hospital))
            return false
        }
        // Either department field missing fails with one hint, matching the rule in saveUserInfo
        // and verifyInfo.
        if (entity.deptHosId.isNullOrEmpty() || entity.deptHosPath.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_department))
            return false
        }
        if (entity.titleId.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_position))
            return false
        }

        if (entity.specialty.isNullOrEmpty()) {
            show(context.getString(R.string.mine_hint_field))
            return false
        }
        return true
    }

    /**
     * The base detach runs first; clear() then disposes every registered request while leaving the
     * container usable if a view attaches again.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }


}
