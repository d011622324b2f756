/*
 * Presenter for the doctor home screen. It issues four requests: a real-name auth check, a toggle
 * of the doctor's open flag, the intro list and the doctor-patient message list. Every handler's
 * onStartNetwork adds its Disposable to compositeDisposable, and detachView clears that container,
 * so requests still running are disposed once the view detaches. The auth check goes through
 * RetrofitUtils.post, while the other three go through RequestApi.get with a parameter map and
 * HttpManager.rxUd. Failures are ignored everywhere, and updateIfOpen never notifies the view.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.contract.HomeContract
import com.draneria.doctor.home.entity.DoctorMsgEntity
import com.draneria.doctor.home.entity.IntroEntity
import com.draneria.doctor.home.model.HomeModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class HomePresenter : BaseMVPPresenter<HomeContract.IHomeView, HomeContract.IHomeModel>() {

    /**
     * Filled by each request's onStartNetwork hook; detachView empties it.
     */
    private val compositeDisposable= CompositeDisposable()
    override fun createModel(): HomeContract.IHomeModel {
        return HomeModel()
    }

    fun isAuth(){
        // Sends the request with no parameter map of its own and reads the raw JSON rather than
        // the typed callbacks.
        RetrofitUtils.getInstance().post("/hospital/fdd/auth/pharRealNameAuth",object : BaseResponse<BaseEntity>(BaseEntity::class.java){
            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(json: String) {
                super.onSuccess(json)
                // The full response is parsed as a BaseEntity. Only code 200 calls view.isAuth,
                // and a null data value becomes "".
                val data=JSONObject.parseObject(json,BaseEntity::class.java)
                if (data.code==200){
                    view.isAuth(data.data ?: "")
                }
            }

            override fun onSuccess(entity: List<BaseEntity>) {

            }

            override fun onSuccess(entity: BaseEntity) {

            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }
        })
    }

    /**
     * Sends doctorId and ifOpen as the parameter map. The handler only calls super.onSuccess, so
     * the screen learns nothing about the outcome.
     */
    fun updateIfOpen(doctorId:String,ifOpen: Int){
        val observer = object : BaseResponse<BaseEntity>(BaseEntity::class.java){
            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: List<BaseEntity>) {

            }

            override fun onSuccess(entity: BaseEntity) {

            }

            override fun onSuccess(json: String) {
                super.onSuccess(json)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }
        }
        val params = mutableMapOf<String, Any>()
        params["doctorId"] = doctorId
        params["ifOpen"] = ifOpen
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/platform/doctor/updateIfOpen", params)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    fun getIntro(){
        // Only the list callback forwards data, via view.listIntro; a single-object result is
        // dropped.
        val observer = object : BaseResponse<IntroEntity>(IntroEntity::class.java){
            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: List<IntroEntity>) {
                view.listIntro(entity)
            }

            override fun onSuccess(entity: IntroEntity) {

            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }
        }
        // An empty map, because this request takes no parameters.
        val params = mutableMapOf<String, Any>()
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/know/listIntro", params)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 获取医患交流消息
     */
    fun doctorMsgList(count:Int){
        // Only the list callback forwards data, via view.doctorMsgList, and failures leave the
        // previous list on screen.
        val observer = object : BaseResponse<DoctorMsgEntity>(DoctorMsgEntity::class.java){
            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: List<DoctorMsgEntity>) {
                view.doctorMsgList(entity)
            }

            override fun onSuccess(entity: DoctorMsgEntity) {

            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

        }
        val params = mutableMapOf<String, Any>()
        // count is passed to the server unchanged; this presenter does not check its range.
        params["count"] = count
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/con/order/getDocConIndexOrderList", params)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    override fun detachView(owner: LifecycleOwner) {
        // The parent detaches first, then every request added in onStartNetwork is disposed.
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
