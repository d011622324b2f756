/*
 * Copies the intent extras "id", "status" and "checkStatus" into the matching AuditDetailActivity
 * fields, and keeps each field's current value when its extra is absent.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting AuditDetailActivity
class `AuditDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed anything other than AuditDetailActivity.
        val substitute: AuditDetailActivity = target as AuditDetailActivity
        substitute.id =
            substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.status = substitute.intent.getIntExtra("status", substitute.status)
        substitute.checkStatus = substitute.intent.getBooleanExtra("checkStatus", substitute.checkStatus)
    }
}
