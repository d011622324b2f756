/*
 * Fetches the order records for one consult type and month and hands them to the income-detail
 * view. orderDetail sends the request through RetrofitUtils with a callback that passes list
 * results and the finish signal to the view. detachView clears the pending requests once the view
 * detaches.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.IncomeDetailContract
import com.draneria.doctor.mine.entity.OrderEntity
import com.draneria.doctor.mine.model.IncomeDetailModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class IncomeDetailPresenter : BaseMVPPresenter<IncomeDetailContract.View, IncomeDetailContract.Model>() {

    /**
     * Handed to RetrofitUtils and BaseResponse with each request, so detachView can dispose
     * whatever they registered here.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): IncomeDetailContract.Model {
        return IncomeDetailModel()
    }

    fun orderDetail(consultType: Int, month: String) {
        RetrofitUtils.getInstance()
            .disposable(OrderEntity::class.java, null, compositeDisposable, object :
                BaseResponse<OrderEntity>(OrderEntity::class.java, null, compositeDisposable) {
                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onSuccess(entity: OrderEntity) {

                }

                override fun onFailure(message: String) {

                }

                // Only the list form of the result reaches the view; the single-entity success,
                // failure and start callbacks do nothing here.
                override fun onSuccess(entity: MutableList<OrderEntity>) {
                    view.success(entity)
                }

                override fun onFinishNetwork() {
                    view.afterNetwork()
                }

            }).get("/user/doctor/fund/record/orderDetails",
                mapOf("consultType" to consultType, "month" to month)
            )
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear(), unlike dispose(), disposes the registered requests but still accepts new ones.
        compositeDisposable.clear()
    }

}
