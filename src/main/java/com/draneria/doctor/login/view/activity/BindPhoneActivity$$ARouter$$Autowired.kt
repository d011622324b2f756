/*
 * Fills a BindPhoneActivity's routed fields when ARouter injects it. The login service comes from
 * ARouter's service lookup. bindType and unionid come from the launching intent, and each keeps
 * the activity's current value when its extra is absent.
 */
package com.draneria.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login_export.service.LoginService

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::
            class.java
        )
        val substitute = target as BindPhoneActivity
        substitute.loginService =
            ARouter.getInstance().navigation(LoginService::class.java)

        substitute.bindType = substitute.intent.getIntExtra("bindType", substitute.bindType)

        // The elvis keeps unionid non-null when the intent has no extras bundle at all.
        substitute.unionid = substitute.intent.extras?.getString("unionid", substitute.unionid)
            ?: substitute.unionid

    }
}
