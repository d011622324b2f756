/*
 * Runs the mine page's three status checks: unread count, signature and certification. Each is a
 * GET whose plain data value is turned into an Int or Boolean for the view. All three share the
 * response helper and one CompositeDisposable, which detachView clears.
 */
package com.draneria.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.mine.api.Api
import com.draneria.doctor.mine.contract.MineContract
import com.draneria.doctor.mine.model.MineModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MinePresenter : BaseMVPPresenter<MineContract.View, MineContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): MineContract.Model {
        return MineModel()
    }

    /**
     * The number of unread messages; data is the count.
     */
    fun unRead() {
        // A missing or non-numeric count shows as 0.
        RetrofitUtils.getInstance().get(Api.unRead, emptyMap(), response { view.unRead(it?.toIntOrNull() ?: 0) })
    }

    /**
     * Whether the doctor has saved a handwritten signature; data is true or false.
     */
    fun getSignState() {
        // toBoolean gives true only for the text true, ignoring case. Null or anything else gives
        // false.
        RetrofitUtils.getInstance().get(Api.isSign, emptyMap(), response { view.getSignState(it.toBoolean()) })
    }

    /**
     * Whether the real-name and qualification certification are both done; data is true or false.
     */
    fun isAuth() {
        RetrofitUtils.getInstance().get(Api.isAuth, emptyMap(), response { view.isAuth(it.toBoolean()) })
    }

    /**
     * The three checks answer a plain value in data, which BaseEntity keeps as text; failures are
     * not shown, the page keeps its last state.
     */
    private fun response(onData: (String?) -> Unit) =
        object : BaseResponse<BaseEntity>(BaseEntity::class.java, null, compositeDisposable) {
            // Only the single-object reply is used. List replies and the request's start and
            // finish do nothing, and the base class is given null in place of the view.
            override fun onSuccess(entity: BaseEntity) {
                onData(entity.data)
            }

            override fun onSuccess(entity: List<BaseEntity>) {}

            override fun onFailure(message: String) {}

            override fun onStartNetwork(disposable: Disposable) {}

            override fun onFinishNetwork() {}
        }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
