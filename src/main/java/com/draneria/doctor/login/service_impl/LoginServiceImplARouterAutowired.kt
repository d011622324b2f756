/*
 * Fills in LoginServiceImpl's imService field by looking up the service registered at the
 * /home/imService route through ARouter.
 */
package com.draneria.doctor.login.service_impl

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.IMService

class `LoginServiceImpl$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a non-null LoginServiceImpl: null throws at the !! below, and any
        // other type fails this cast.
        val service = target as LoginServiceImpl?
        service!!.imService = ARouter.getInstance().build("/home/imService").navigation() as IMService?
    }
}
