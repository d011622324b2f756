/*
 * Fills AutoSignWebViewActivity's url and prdId from its intent extras, using the same keys that
 * getParams writes. Each field keeps its current value when the intent has no extras or lacks that
 * key.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AutoSignWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target:Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AutoSignWebViewActivity
        substitute.url = if(null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString("url",substitute.url)
        substitute.prdId = if(null == substitute.intent.extras) substitute.prdId else substitute.intent.extras!!.getString("prdId",substitute.prdId)
    }
}
