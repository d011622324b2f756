/*
 * Copies the "title" and "orderId" intent extras into a HomePatientInfoActivity when ARouter
 * injects it, and keeps each field's current value when there are no extras.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomePatientInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute : HomePatientInfoActivity = (target as HomePatientInfoActivity)
        // getString with a default returns that default when the key is absent, so a missing extra
        // also leaves the field unchanged.
        substitute.title = if(target.intent.extras == null) substitute.title else target.intent.extras!!.getString("title", substitute.title)
        substitute.orderId = if(target.intent.extras == null) substitute.orderId else target.intent.extras!!.getString("orderId", substitute.orderId)
    }
}
