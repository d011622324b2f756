/*
 * Copies the "orderId" string extra from a WaitForActivity's launch intent into its orderId field,
 * and also looks up ARouter's SerializationService on every inject call.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WaitForActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WaitForActivity? = target as WaitForActivity
        // getString returns the current orderId as its default when the extra is missing, so the
        // field keeps its "" initial value.
        substitute?.orderId = substitute?.intent?.extras?.getString("orderId", substitute?.orderId) ?: substitute?.orderId!!
    }
}
