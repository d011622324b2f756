package com.draneria.base.activity.impl

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.Disposable

class WebAuthImpl : IWebAuth {
    override fun isAuth(callback: IWebAuth.Callback) {
        RetrofitUtils.instance.post("/hospital/fdd/auth/authCertApply", object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
            override fun onSuccess(entity: BaseEntity) {
                // Re-parses the raw JSON so data becomes a map; the entity's own data field is
                // text only, so the map is kept apart for the lookup below.
                val data: Any = JSONObject.parseObject(entity.json).getJSONObject("data")
                // Throws if data lacks isAuth or holds a non-boolean, and onFail is not called
                // then.
                val isAuth=(data as Map<*, *>)["isAuth"]as Boolean
                callback.onSuccess(isAuth)
            }

            override fun onSuccess(entity: List<BaseEntity>) {}
            override fun onStartNetwork(disposable: Disposable) {}
            override fun onFinishNetwork() {}
            // Network failures reach the caller only through onFail.
            override fun onFailure(message: String) {
                callback.onFail(message)
            }

        })
    }
}
