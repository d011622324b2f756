package com.draneria.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name, so the name must stay as is
class `PatientDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // A target that is not a PatientDetailActivity throws ClassCastException, and a null
        // target fails at the !! below.
        val substitute = target as PatientDetailActivity?

        val bundle = substitute!!.getIntent()?.extras

        // If the intent has no extras or no "patientId" string, the current value is kept, so
        // patientId stays an empty string rather than null.
        substitute.patientId = (bundle?.getString("patientId", substitute.patientId) ?: substitute.patientId)!!
    }
}
