/*
 * ARouter locates this injector by its class name and calls inject with the activity. It resolves
 * a SerializationService and the OSSService through ARouter and reads the "type" extra from the
 * launching intent.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.OSSService

// ARouter finds this injector by its class name
class `AuthChangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed anything other than an AuthChangeActivity.
        val substitute = o as AuthChangeActivity
        substitute.ossService = ARouter.getInstance().navigation(
            OSSService::class.java
        )
        // Falls back to the field's current value when the intent has no such extra.
        substitute.type = substitute.getIntent().getIntExtra(
            "type",
            substitute.type
        )
    }
}
