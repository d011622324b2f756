/*
 * Injects a LoginService obtained through ARouter into an AuthDownloadTwoActivity's loginString
 * field when ARouter's inject is called on that activity.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login_export.service.LoginService

class `AuthDownloadTwoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws a ClassCastException if inject receives an object of any other type.
        val instance = `object` as AuthDownloadTwoActivity
        instance.loginString =
            ARouter.getInstance().navigation(LoginService::class.java)
    }
}
