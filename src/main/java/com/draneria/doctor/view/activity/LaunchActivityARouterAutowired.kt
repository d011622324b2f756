/*
 * Fills LaunchActivity.loginService with the LoginService that ARouter finds by type, when
 * LaunchActivity.initView calls ARouter.inject(this).
 */
package com.draneria.doctor.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login_export.service.LoginService

// ARouter looks this class up by name to inject LaunchActivity
class `LaunchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a LaunchActivity; any other object throws ClassCastException here.
        val substitute = target as LaunchActivity
        substitute.loginService = ARouter.getInstance().navigation(
            LoginService::class.java
        )
    }
}
