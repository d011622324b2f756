/*
 * Loads one income order's detail by id and hands it to the view, choosing the endpoint from the
 * consult type. orderDetail picks the path, sends the id as its only parameter and passes a
 * single-entity result to view.orderSuccess. Pending requests are kept in a CompositeDisposable
 * that detachView clears.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.IncomeOrderContract
import com.draneria.doctor.mine.entity.OrderIdEntity
import com.draneria.doctor.mine.model.IncomeOrderModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class IncomeOrderPresenter : BaseMVPPresenter<IncomeOrderContract.View, IncomeOrderContract.Model>() {

    /**
     * Passed to RetrofitUtils and BaseResponse with every orderDetail call, so one clear in
     * detachView covers them all.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): IncomeOrderContract.Model {
        return IncomeOrderModel()
    }

    fun orderDetail(consultType: Int, id: String) {
        // Consult type 6 selects the drugs-detail path and every other value selects the generic
        // detail path, e.g. 6 gives .../drugsDetail and 2 gives .../detail.
        val url = if (consultType == 6) {
            "/user/doctor/fund/record/drugsDetail"
        } else {
            "/user/doctor/fund/record/detail"
        }
        RetrofitUtils.getInstance()
            .disposable(
                OrderIdEntity::class.java,
                view,
                compositeDisposable,
                object : BaseResponse<OrderIdEntity>(
                    OrderIdEntity::class.java,
                    view,
                    compositeDisposable
                ) {
                    override fun onStartNetwork(disposable: Disposable) {

                    }

                    // The only callback that reaches the view; list results, failures and the
                    // start and finish events make no view call from this presenter.
                    override fun onSuccess(entity: OrderIdEntity) {
                        view.orderSuccess(entity)
                    }

                    override fun onFailure(message: String) {

                    }

                    override fun onSuccess(entity: MutableList<OrderIdEntity>) {

                    }

                    override fun onFinishNetwork() {

                    }
                }).get(url, mapOf("id" to id))
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Runs after the base detach and disposes the requests registered in compositeDisposable,
        // so they cannot deliver a result afterwards.
        compositeDisposable.clear()
    }

}
