/*
 * Fills SettingActivity's service fields by asking ARouter navigation for each service by its
 * interface class. The serialization service is looked up on each inject but never used here.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.IMService
import com.draneria.doctor.login_export.service.LoginService

open class `SettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a SettingActivity.
        val substitute = target as SettingActivity
        substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)
        substitute.imService = ARouter.getInstance().navigation(IMService::class.java)
    }
}
