/*
 * Loads and saves the doctor's bank card details for a view in an MVP setup. cardInfo sends a GET
 * request and passes the parsed CardInfoEntity to view.success. updateInfo first checks any ID
 * card number, then posts the entity's fields as a map and calls view.updateSuccess. The GET
 * subscription is given the shared compositeDisposable, which detachView clears when the view goes
 * away.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.RegexUtils
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.BankCardContract
import com.draneria.doctor.mine.entity.CardInfoEntity
import com.draneria.doctor.mine.model.BankCardModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class BankCardPresenter : BaseMVPPresenter<BankCardContract.View, BankCardContract.Model>() {

    override fun createModel(): BankCardContract.Model {
        return BankCardModel()
    }


    /**
     * Collects subscriptions so they can be disposed together. clear() leaves the container
     * usable, so a reattached presenter can add new requests to it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The base detach runs first. Clearing then disposes any pending requests, so their callbacks
     * stop.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun cardInfo() {
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/bank/card/info", mutableMapOf<String, Any>())
            .compose(HttpManager.rxUd())
            .subscribe(object :
                BaseResponse<CardInfoEntity>(CardInfoEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: CardInfoEntity) {
                    // Only a single-object success reaches the view. The other callbacks do
                    // nothing here.
                    view.success(entity)
                }

                override fun onFailure(message: String) {}

                override fun onFinishNetwork() {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onSuccess(entity: List<CardInfoEntity>) {}
            })
    }

    fun updateInfo(entity: CardInfoEntity) {
        // A null or empty ID number skips the check. A non-empty number must match the exact
        // 18-character ID card pattern, so a 15-digit number is rejected and nothing is sent.
        if (!entity.idCardNo.isNullOrEmpty() && !RegexUtils.isIDCard18Exact(entity.idCardNo)) {
            "身份证输入错误".show()
        } else {
            // Posts through RetrofitUtils with a progress dialog. The trailing lambda fills the
            // request body map.
            RetrofitUtils.getInstance().post("/user/doctor/bank/card/addOrUpdate",
                baseResponse = object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                    // Calls the base implementation before notifying the view. The parsed-entity
                    // callback below also calls updateSuccess.
                    override fun onSuccess(json: String) {
                        super.onSuccess(json)
                        view.updateSuccess()
                    }

                    override fun onSuccess(entity: BaseEntity) {
                        view.updateSuccess()
                    }

                    override fun onFailure(message: String) {}

                    override fun onFinishNetwork() {}

                    override fun onStartNetwork(disposable: Disposable) {}

                    override fun onSuccess(entity: List<BaseEntity>) {}
                }, progressDialog = true) {
                // The entity's fields, as converted by dataToMap, form the request body.
                putAll(entity.dataToMap())
            }
        }
    }
}
