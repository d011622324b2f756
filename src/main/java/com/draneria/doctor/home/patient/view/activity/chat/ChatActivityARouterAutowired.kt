/*
 * Copies ChatActivity's launch extras into its fields, keeping each field's current value whenever
 * the matching extra is absent.
 */
package com.draneria.doctor.home.patient.view.activity.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("UNCHECKED_CAST" ,"DEPRECATION", "SENSELESS_COMPARISON") class `ChatActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatActivity
        // String extras are read only when the extras bundle exists, and getString with a default
        // returns the field's value for a missing key.
        substitute.imId = if (substitute.intent.extras == null) substitute.imId else substitute.intent.extras!!.getString("imId", substitute.imId)
        substitute.orderId = if (substitute.intent.extras == null) substitute.orderId else substitute.intent.extras!!.getString("orderId", substitute.orderId)
        // getIntExtra and getLongExtra return the supplied default when the key is absent, so no
        // null check is needed.
        substitute.status = substitute.intent.getIntExtra("status", substitute.status)
        substitute.consultType = substitute.intent.getIntExtra("consultType", substitute.consultType)
        substitute.endTime = substitute.intent.getLongExtra("endTime", substitute.endTime)
    }
}
