/*
 * Copies the "title" and "patientId" extras from the activity's launch intent into its fields when
 * ARouter injects it. Each field's current value is the fallback, so a missing extra or missing
 * extras bundle leaves that field unchanged.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomePatientRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        var substitute = ARouter.getInstance().navigation(
            SerializationService::class.java!!
        )
        serializationService = substitute
        val target = `object` as HomePatientRecordActivity
        target.title = target.intent.extras?.getString(
            "title", target.title
        ) ?: target.title
        target.patientId = target.intent.extras?.getString(
            "patientId", target.patientId
        ) ?: target.patientId
    }
}
