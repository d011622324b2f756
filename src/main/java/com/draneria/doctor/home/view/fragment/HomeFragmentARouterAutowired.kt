/*
 * Sets the two service fields of a HomeFragment by looking each one up by its interface in
 * ARouter. HomeFragment.initView runs this through ARouter.inject.
 */
package com.draneria.doctor.home.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.IMService
import com.draneria.doctor.login_export.service.LoginService

class `HomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a HomeFragment throws here; a service that cannot be found leaves
        // its field null.
        val fragment = target as HomeFragment
        fragment.imService = ARouter.getInstance().navigation(IMService::class.java)
        fragment.loginService = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
