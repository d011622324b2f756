/*
 * Uploads the doctor's signature string and tells the view when the server reports success.
 * saveSignature posts the value under the "autograph" key and reacts only in the raw-JSON
 * callback, where it parses the body into BaseEntity and checks its code.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.SignatureContract
import com.draneria.doctor.mine.model.SignatureModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SignaturePresenter : BaseMVPPresenter<SignatureContract.View, SignatureContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SignatureContract.Model {
        return SignatureModel()
    }

    fun saveSignature(autograph: String) {
        RetrofitUtils.getInstance().post("/hospital/doctor/autograph/addOrUpdate", object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) {}

            override fun onSuccess(entity: List<BaseEntity>) {}

            override fun onFailure(message: String) {}

            override fun onStartNetwork(disposable: Disposable) {}

            override fun onFinishNetwork() {}

            override fun onSuccess(json: String) {
                super.onSuccess(json)
                // A code other than 200, or a failed request, leaves the view untouched, because
                // onFailure and the typed callbacks are empty.
                if (JSONObject.parseObject(json, BaseEntity::class.java).code == 200) {
                    view.success()
                }
            }
        }, false) { this["autograph"] = autograph }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
