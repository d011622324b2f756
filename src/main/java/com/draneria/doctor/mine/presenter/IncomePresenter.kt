/*
 * Requests the doctor's income summary and shows it on the income view. incomeDetail sends a GET
 * with no parameters and passes the single IncomeEntity result to view.incomeSuccess. detachView
 * clears the CompositeDisposable that goes along with the request.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.contract.IncomeContract
import com.draneria.doctor.mine.entity.IncomeEntity
import com.draneria.doctor.mine.model.IncomeModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class IncomePresenter : BaseMVPPresenter<IncomeContract.View, IncomeContract.Model>() {

    /**
     * Shared by every incomeDetail call, so repeated calls collect here until detachView clears
     * them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): IncomeContract.Model {
        return IncomeModel()
    }

    fun incomeDetail() {
        // The endpoint takes no parameters, so an empty map is passed.
        RetrofitUtils.getInstance()
            .disposable(
                IncomeEntity::class.java,
                view,
                compositeDisposable,
                object : BaseResponse<IncomeEntity>(
                    IncomeEntity::class.java,
                    view,
                    compositeDisposable
                ) {
                    override fun onStartNetwork(disposable: Disposable) {

                    }

                    override fun onSuccess(entity: IncomeEntity) {
                        view.incomeSuccess(entity)
                    }

                    override fun onFailure(message: String) {

                    }

                    // List results, failures and the start and finish events are left empty, so
                    // this presenter makes no view call when the request fails.
                    override fun onSuccess(entity: MutableList<IncomeEntity>) {

                    }

                    override fun onFinishNetwork() {

                    }
                }).get("/user/doctor/fund/record/myIncome", emptyMap())
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clears after the base detach, disposing requests still pending in compositeDisposable.
        compositeDisposable.clear()
    }
}
