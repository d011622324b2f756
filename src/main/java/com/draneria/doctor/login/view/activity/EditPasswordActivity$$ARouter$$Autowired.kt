/*
 * Fills EditPasswordActivity's service field with the LoginService from ARouter's service lookup
 * when the activity calls inject. Unlike the bind screen's injector, it reads no intent extras.
 */
package com.draneria.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login_export.service.LoginService

class `EditPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::
            class.java
        )
        val substitute = target as EditPasswordActivity
        substitute.service =
            ARouter.getInstance().navigation(LoginService::class.java)
    }
}
