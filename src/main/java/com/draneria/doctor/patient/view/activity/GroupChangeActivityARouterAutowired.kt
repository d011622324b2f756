/*
 * Copies this screen's route extras into GroupChangeActivity's fields when ARouter.inject is
 * called on it. The serialization service is looked up first, and then each field is read from the
 * launching intent.
 */
package com.draneria.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupChangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupChangeActivity
        // The field's current value is the default, so selectType stays false when the extra is
        // absent.
        substitute.selectType = substitute.intent.getBooleanExtra("selectType", substitute.selectType)
        // If the intent has no extras bundle at all, the Elvis operator keeps the existing
        // patientName.
        substitute.patientName = substitute.intent.extras?.getString("patientName", substitute.patientName) ?: substitute.patientName
    }
}
