/*
 * Receives push tokens from the mPaaS push service. Each token is saved and then bound right away
 * to the stored IM user id.
 */
package com.draneria.doctor.push

import com.alipay.pushsdk.content.MPPushMsgServiceAdapter
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.utils.LogUtil

class MyPushMsgService : MPPushMsgServiceAdapter() {

    override fun onTokenReceive(token: String?) {
        super.onTokenReceive(token)
        AndroidSPUtil.setPushToken(token)
        MPaasImpl.bind()
        LogUtil.d("Push Token = $token")
    }
}
