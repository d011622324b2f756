/*
 * Fetches the list of follow-up visit reasons and passes it to the view. getList builds a
 * BaseResponse typed to DictionaryEntity, gives it the view and the compositeDisposable, and hands
 * it to dictionaryData together with the dictionary key. Only the list overload of onSuccess
 * forwards data; the single-entity overload and the network lifecycle overrides have empty bodies.
 * detachView clears the composite.
 */
package com.draneria.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.doctor.home.patient.contract.ReturnDiagnosisContract
import com.draneria.doctor.home.patient.model.ReturnDiagnosisModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class ReturnDiagnosisPresenter :
    BaseMVPPresenter<ReturnDiagnosisContract.View, ReturnDiagnosisContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): ReturnDiagnosisContract.Model = ReturnDiagnosisModel()

    fun getList() {

        val response: BaseResponse<DictionaryEntity> = object :
            BaseResponse<DictionaryEntity>(
                DictionaryEntity::class.java,
                this@ReturnDiagnosisPresenter.view,
                compositeDisposable
            ) {
            // The whole list is forwarded unchanged; an empty list still reaches view.success.
            override fun onSuccess(entity: List<DictionaryEntity>) {
                // 复诊原因
                this@ReturnDiagnosisPresenter.view.success(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: DictionaryEntity) {
            }

        }
        // The dictionary key and the response object are the only inputs given to dictionaryData,
        // which is where the request is made.
        dictionaryData("tzyy", response)
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing after super.detachView disposes whatever was added to the composite, so a
        // pending dictionary request stops delivering to the view.
        compositeDisposable.clear()
    }
}
