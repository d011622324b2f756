/*
 * Looks up LoginService and IMService through ARouter by interface type and stores them on the
 * MainActivity passed in.
 */
package com.draneria.doctor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.IMService
import com.draneria.doctor.login_export.service.LoginService

class `MainActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a MainActivity.
        val substitute = target as MainActivity

        // ARouter's navigation by class returns null when no provider is found, which leaves the
        // field null.
        substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)

        substitute.imService = ARouter.getInstance().navigation(IMService::class.java)
    }
}
