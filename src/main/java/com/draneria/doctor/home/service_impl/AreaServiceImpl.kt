/*
 * Fetches province, city and area lists through the ApiHome Retrofit interface and hands each list
 * to the caller's AreaCallback. Each of the three methods builds a client per call, applies the
 * shared HttpManager transformer and subscribes with a BaseResponse adapter. That adapter forwards
 * the list result to success and the failure message to error. The single-entity, start and finish
 * hooks are left empty, and the class keeps no state, so the methods can be called in any order.
 */
package com.draneria.doctor.home.service_impl

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Context
import com.lannevan.home_export.entity.ProvinceEntity
import com.lannevan.home_export.service.AreaService
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.api.ApiHome
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.disposables.Disposable

@Route(path = "/home/areaService")
class AreaServiceImpl : AreaService {
  /**
   * CheckResult is suppressed because the value returned by subscribe is not stored, so the
   * request simply runs until its stream ends.
   */
  @SuppressLint("CheckResult")
  override fun getProvince(callback: AreaService.AreaCallback) {
    HttpManager.instance.instanceRetrofit(ApiHome::class.java).getProvinceAll()
      .compose(HttpManager.rxUd())
      .subscribe(object : BaseResponse<ProvinceEntity>(ProvinceEntity::class.java) {
        override fun onSuccess(entity: List<ProvinceEntity>) {
          // The first province is pre-marked as checked, so a list of three provinces reaches the
          // callback with index 0 selected; an empty list is passed on unchanged.
          if (entity.size > 0) {
            entity[0].isChecked = true
          }
          callback.success(entity)
        }

        override fun onSuccess(entity: ProvinceEntity) {
        }

        override fun onFailure(message: String) {
          callback.error(message)
        }

        override fun onFinishNetwork() {

        }

        override fun onStartNetwork(disposable: Disposable) {
        }

      })

  }

  @SuppressLint("CheckResult")
  override fun getCity(code: String, callback: AreaService.AreaCallback) {
    HttpManager.instance.instanceRetrofit(ApiHome::class.java).getCity(code)
      .compose(HttpManager.rxUd())
      .subscribe(
        object : BaseResponse<ProvinceEntity>(ProvinceEntity::class.java) {

          override fun onSuccess(entity: List<ProvinceEntity>) {
            callback.success(entity)
          }

          override fun onSuccess(entity: ProvinceEntity) {
          }

          override fun onFailure(message: String) {
            callback.error(message)
          }

          override fun onFinishNetwork() {

          }

          override fun onStartNetwork(disposable: Disposable) {
          }

        }
      )
  }

  @SuppressLint("CheckResult")
  override fun getArea(code: String, callback: AreaService.AreaCallback) {
    HttpManager.instance.instanceRetrofit(ApiHome::class.java).getArea(code)
      .compose(HttpManager.rxUd())
      .subscribe(
        object : BaseResponse<ProvinceEntity>(ProvinceEntity::class.java) {
          override fun onSuccess(entity: List<ProvinceEntity>) {
            callback.success(entity)
          }

          override fun onSuccess(entity: ProvinceEntity) {
          }

          override fun onFailure(message: String) {
            callback.error(message)
          }

          override fun onFinishNetwork() {

          }

          override fun onStartNetwork(disposable: Disposable) {
          }

        }
      )
  }

  /**
   * Nothing to prepare here, since every method builds its Retrofit client when it is called.
   */
  override fun init(context: Context?) {
  }
}
